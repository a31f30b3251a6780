/*
 * Builds a last-active label from a list of reports and a date filter, using the application
 * context for strings. The newest received time is found by scanning every report, so list order
 * doesn't matter. It then picks either a clock time or an elapsed count.
 */
package com.mivilio.android.utils;

import android.content.Context;
import android.content.res.Resources;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.model.DateFilter;
import com.mivilio.api.Report;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class TimeHelper {

    /**
     * When the latest of the reports came in: "5 minutes ago" for recent activity and today, the
     * time of day for a past day, and a "no activity" text without reports.
     */
    public static String generateLastActiveString(ArrayList<Report> reports, DateFilter dateFilter) {
        Context context = TPApplication.getContext();
        DateTime latest = null;
        for (Report report : reports) {
            // A report with the same time as the current latest doesn't replace it.
            if (latest == null || report.getReceived().isAfter(latest)) latest = report.getReceived();
        }
        if (latest == null) return context.getString(R.string.terminalList_noActivity);

        DateTime now = new DateTime(dateFilter.getTimeZone());
        // The clock time is used only when the filter is set to a specific day other than today in
        // the filter's zone.
        if (!dateFilter.isMostRecent() && !dateFilter.dateMatchesFilter(now)) {
            String time = DateTimeFormat.forPattern("HH:mm").withZone(dateFilter.getTimeZone()).print(latest);
            return context.getString(R.string.terminalList_lastActiveAt, time);
        }

        Resources resources = context.getResources();
        // Clamped at 0, so a report stamped slightly in the future reads as 0 seconds. Each step
        // truncates: 3,725 s gives 62 minutes, so 1 hour; 90,000 s gives 25 hours, so 1 day.
        long seconds = Math.max(0, (now.getMillis() - latest.getMillis()) / 1000);
        if (seconds < 60) return resources.getQuantityString(R.plurals.secondsPlural, (int) seconds, (int) seconds);
        long minutes = seconds / 60;
        if (minutes < 60) return resources.getQuantityString(R.plurals.minutesPlural, (int) minutes, (int) minutes);
        long hours = minutes / 60;
        if (hours < 24) return resources.getQuantityString(R.plurals.hoursPlural, (int) hours, (int) hours);
        long days = hours / 24;
        return resources.getQuantityString(R.plurals.daysPlural, (int) days, (int) days);
    }
}
