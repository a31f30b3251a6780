/*
 * Static helpers that turn a Report into display values. Icon and rotation share one switch:
 * iconRotatesForReportType checks the drawable that getResourceIDForReportTypeIcon returns, so
 * mapping a type to the standard or course-change icon also makes it rotate. Time and date print
 * the received instant in the settings' time zone. Position and altitude both come from the first
 * non-null location of a report.
 */
package com.mivilio.android.utils;

import android.content.Context;
import android.location.Location;

import com.mivilio.android.R;
import com.mivilio.android.enums.AltitudeUnit;
import com.mivilio.android.enums.SpeedUnit;
import com.mivilio.android.model.Altitude;
import com.mivilio.android.model.Speed;
import com.mivilio.android.model.TPLocation;
import com.mivilio.api.Report;

import java.util.ArrayList;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

/**
 * How a report is shown: its type icon and name, and its time, date, position, speed, altitude and
 * gateway in the units and time zone of the map settings.
 */
public class ReportHelper {

    /**
     * Several types share a drawable. For example, DISTRESS, PAN, ALARM_INPUT and MANDOWN all show
     * the distress-start icon.
     */
    public static int getResourceIDForReportTypeIcon(Report.Type type) {
        if (type == null) return R.drawable.event_none;
        switch (type) {
            case DISTRESS:
            case PAN:
            case ALARM_INPUT:
            case MANDOWN: return R.drawable.event_distressstart;
            case DISTRESS_CANCEL: return R.drawable.event_distresscancel;
            case ALERT:
            case ALTITUDE_ALERT: return R.drawable.event_alert;
            case GEOFENCE_SUSPEND: return R.drawable.event_geofencesuspend;
            case TRACKING_SUSPEND: return R.drawable.event_trackingsuspended;
            case CANNED_TEXT:
            case TEXT: return R.drawable.event_text;
            case FORM: return R.drawable.event_form;
            case MANUAL: return R.drawable.event_manual;
            case POI: return R.drawable.event_pointofinterest;
            case OPSNORMAL:
            case CHECKIN: return R.drawable.event_heartbeat;
            case SARREQ: return R.drawable.event_sarrequest;
            case SARCANCEL: return R.drawable.event_sarcancel;
            case STARTUP: return R.drawable.event_startup;
            case SHUTDOWN:
            case POWER_DOWN: return R.drawable.event_shutdown;
            case TAKEOFF: return R.drawable.event_takeoff;
            case LANDING: return R.drawable.event_landing;
            case ENGINEOFF: return R.drawable.event_enginestop;
            case ENGINEON: return R.drawable.event_enginestart;
            case OOOI_IN: return R.drawable.event_oooiin;
            case OOOI_OFF: return R.drawable.event_oooioff;
            case OOOI_ON: return R.drawable.event_oooion;
            case OOOI_OUT: return R.drawable.event_oooiout;
            case DROP: return R.drawable.event_drop;
            case FILL: return R.drawable.event_fill;
            // Poll, acknowledgement and OTA error reports all share the config icon.
            case POLL:
            case POLL_ACK:
            case CONFIG_ACK:
            case OTA_ERR: return R.drawable.event_config;
            case COURSE_CHANGE: return R.drawable.event_coursechange;
            case HOVER: return R.drawable.event_hover;
            case HOVER_START: return R.drawable.event_hoverstart;
            case HOVER_STOP: return R.drawable.event_hoverstop;
            // These four share the standard icon, which is one of the two icons that rotate.
            case STANDARD:
            case SCHEDULED:
            case INFLIGHT:
            case STOPPED: return R.drawable.event_standard;
            // Any other constant falls back to the same icon as null.
            default: return R.drawable.event_none;
        }
    }

    /**
     * The heading-arrow icons turn to the report's course; the others stay upright.
     */
    public static boolean iconRotatesForReportType(Report.Type type) {
        // Example: COURSE_CHANGE maps to event_coursechange and rotates. DISTRESS maps to
        // event_distressstart and doesn't. Null maps to event_none and doesn't.
        int icon = getResourceIDForReportTypeIcon(type);
        return icon == R.drawable.event_standard || icon == R.drawable.event_coursechange;
    }

    public static String getStringForReportType(Report.Type type) {
        // Gives the enum's toString, its constant name unless Report.Type overrides it.
        return type != null ? type.toString() : "";
    }

    private static DateTimeZone zone(MapSettings settings) {
        // Converts the settings' java.util time zone to a Joda zone, so each formatter prints in
        // the zone the user chose.
        return DateTimeZone.forTimeZone(settings.getTimeZone());
    }

    public static String getTimeString(Report report, MapSettings settings) {
        // A 24-hour pattern: a report received at 13:05:09 UTC prints as 15:05:09 in a UTC+2 zone.
        return DateTimeFormat.forPattern("HH:mm:ss").withZone(zone(settings)).print(report.getReceived());
    }

    public static String getDateString(Report report, MapSettings settings) {
        // Day, abbreviated month name and four-digit year, in the same zone as the time.
        return DateTimeFormat.forPattern("dd MMM yyyy").withZone(zone(settings)).print(report.getReceived());
    }

    private static Location firstLocation(Report report) {
        // Skips null entries and converts the first non-null API location. An empty list, or one
        // with only nulls, gives null.
        for (com.mivilio.api.Location location : report.getLocations()) {
            if (location != null) return LocationHelper.createLocationFromApiLocation(location);
        }
        return null;
    }

    public static String getLocationString(Report report, MapSettings settings) {
        Location location = firstLocation(report);
        // No position gives empty text; otherwise the format follows the location setting.
        return location != null ? new TPLocation(location).getLocationStringForUnit(settings.getLocationSetting()) : "";
    }

    /**
     * Report speeds are in km/h.
     */
    public static String getSpeedString(Report report, MapSettings settings) {
        // The speed is converted to the unit of the speed setting.
        return new Speed(report.getSpeed(), SpeedUnit.kSpeedUnitsKilometersPerHour).getSpeedStringInUnit(settings.getSpeedSetting());
    }

    /**
     * Report heights are in meters.
     */
    public static String getAltitudeString(Report report, MapSettings settings) {
        Location location = firstLocation(report);
        // Altitude comes from the same first location as the position, so a report without one
        // gives empty text.
        if (location == null) return "";
        return new Altitude(location.getAltitude(), AltitudeUnit.kAltitudeUnitsMeters).getAltitudeStringInUnit(settings.getAltitudeSetting());
    }

    public static String getGatewayName(Context context, Report.Transport transport) {
        // A null transport, and any transport besides the three named, reads as unknown.
        if (transport == null) return context.getString(R.string.reportGateway_unknown);
        switch (transport) {
            case SATELLITE: return context.getString(R.string.reportGateway_satellite);
            case SMS: return context.getString(R.string.reportGateway_sms);
            case CELLULAR_DATA: return context.getString(R.string.reportGateway_cellularData);
            default: return context.getString(R.string.reportGateway_unknown);
        }
    }

    /**
     * The first position in the list (newest first) of a report that has one, or null.
     */
    public static Location getLatestLocationFromList(ArrayList<Report> reports) {
        // Reports are checked in list order, and those without a position are skipped. An empty
        // list, or one where no report has a position, gives null.
        for (Report report : reports) {
            Location location = firstLocation(report);
            if (location != null) return location;
        }
        return null;
    }
}
