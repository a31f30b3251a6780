/*
 * Shows a date-picker dialog for choosing one past or current day, or for switching to a
 * most-recent mode, and reports the choice to the hosting activity as a DateFilter. The builder
 * turns the current filter into day, month, year, time zone id and a most-recent flag, and puts
 * them in an arguments bundle so the fragment can rebuild itself from those values alone. The
 * fragment reads them in onCreateDialog and sets up the calendar, the checkbox and the today
 * button. Picking a date, tapping today and ticking the checkbox all end in dismissAndNotify,
 * which closes the dialog and calls onDateSet on the activity if it implements OnDateSetListener.
 */
package com.mivilio.android.reusableViews;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.mivilio.android.R;
import com.mivilio.android.model.DateFilter;
import com.mivilio.android.utils.MapSettings;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * This Dialog Builder displays a calendar with a toggle to turn recent activity on / off.
 */
public class CalendarDialogBuilder {

    /**
     * These argument keys are shared by the constructor, which writes them, and onCreateDialog,
     * which reads them; changing one side alone leaves the fragment reading zero or null.
     */
    private static String BUNDLE_TAG_TZ = "BUNDLE_TAG_TZ";
    private static String BUNDLE_TAG_YEAR = "BUNDLE_TAG_YEAR";
    private static String BUNDLE_TAG_MONTH = "BUNDLE_TAG_MONTH";
    private static String BUNDLE_TAG_DAY = "BUNDLE_TAG_DAY";
    private static String BUNDLE_TAG_RECENT_ACTIVITY = "BUNDLE_TAG_RECENT_ACTIVITY";

    private SimpleCalendarDialogFragment mDialogFragment;
    private MapSettings mapSettings;

    private FragmentManager mFragmentManager;

    public CalendarDialogBuilder(FragmentManager fragmentManager, DateFilter dateFilter) {
        // In most-recent mode there is no filter date, so the calendar is positioned on today in
        // the filter's time zone; otherwise the filter's own date is used.
        DateTime dateTime = new DateTime(dateFilter.getTimeZone());
        if (!dateFilter.isMostRecent()) {
            dateTime = dateFilter.getFilterDate();
        }

        int yearToDisplay = dateTime.getYear();
        // Joda months run from 1 to 12; onCreateDialog subtracts one before handing the value to
        // java.util.Calendar.
        int monthToDisplay = dateTime.getMonthOfYear();
        int dayToDisplay = dateTime.getDayOfMonth();

        this.mFragmentManager = fragmentManager;
        // The values go through setArguments rather than fields, so the fragment gets them back
        // when the system recreates it, for example after a rotation.
        mDialogFragment = new SimpleCalendarDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TAG_DAY, dayToDisplay);
        bundle.putInt(BUNDLE_TAG_MONTH, monthToDisplay);
        bundle.putInt(BUNDLE_TAG_YEAR, yearToDisplay);
        bundle.putBoolean(BUNDLE_TAG_RECENT_ACTIVITY, dateFilter.isMostRecent());
        // Only the zone id string is stored; the fragment turns it back into a DateTimeZone with
        // forID.
        bundle.putString(BUNDLE_TAG_TZ, dateFilter.getTimeZone().getID());
        mDialogFragment.setArguments(bundle);
    }

    public void show() {
        mDialogFragment.show(mFragmentManager, "tp-simple-calendar");
    }

    /**
     * This DialogFragment shows the calendar. It gets passed the day, month and year to display, the time zone
     * and whether recent activity is selected.
     */
    public static class SimpleCalendarDialogFragment extends AppCompatDialogFragment implements
            OnDateSelectedListener {

        private CheckBox allrecentActivityCheckbox;
        private MaterialCalendarView calendarView;
        private Button todayButton;
        /**
         * Set in onCreateDialog and read by both listeners and by finish(CalendarDay), so none of
         * those may run before the dialog is created.
         */
        private DateTimeZone timeZone;

        /**
         * OnClickListener for the today button.
         */
        private View.OnClickListener todayButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Today is taken in the dialog's time zone, not the device's, and finish trims it
                // to midnight.
                DateTime now = new DateTime(timeZone);
                finish(now);
            }
        };

        /**
         * Listener for the "all recent activities button".
         */
        private CompoundButton.OnCheckedChangeListener allRecentActivityCheckboxListener = new CompoundButton
                .OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the box ends the dialog at once with a most-recent filter. Unticking
                // only brings back the today button, which onCreateDialog may have hidden, and
                // keeps the dialog open.
                if (isChecked) {
                    // if 'all recent activities' has been toggled then it no longer matters which date is selected.
                    dismissAndNotify(DateFilter.mostRecentFilter(timeZone));

                } else {
                    todayButton.setVisibility(View.VISIBLE);
                }
            }

        };

        /**
         * Returns the current date in tz at exactly 00:00:00.000. The millisecond field must be
         * cleared too, because the six-argument set leaves it at its current value, and two calls
         * a few milliseconds apart would then not be equal.
         */
        private Calendar getToday(DateTimeZone tz) {
            DateTime dateTime = new DateTime(tz);
            Calendar dateOnly = Calendar.getInstance(tz.toTimeZone());
            // Calendar months are 0-based, so Joda's month 7 becomes 6.
            dateOnly.set(dateTime.getYear(), dateTime.getMonthOfYear() -1, dateTime.getDayOfMonth(), 0, 0, 0);
            dateOnly.set(Calendar.MILLISECOND, 0);

            return dateOnly;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            LayoutInflater inflater = getActivity().getLayoutInflater();

            int day = getArguments().getInt(BUNDLE_TAG_DAY);
            int month = getArguments().getInt(BUNDLE_TAG_MONTH);
            int year = getArguments().getInt(BUNDLE_TAG_YEAR);
            timeZone = DateTimeZone.forID(getArguments().getString(BUNDLE_TAG_TZ));
            boolean recentActivitySelected = getArguments().getBoolean(BUNDLE_TAG_RECENT_ACTIVITY);

            Calendar calNow = getToday(timeZone);
            Calendar calSelected = getToday(timeZone);
            // Only the date fields change, so calSelected keeps the zeroed time and can be
            // compared with calNow; a stored month of 3 is passed as 2.
            calSelected.set(year, month - 1, day);
            // True when the filter date differs from today. Both values are midnight in the same
            // zone, so equals compares the day alone.
            Boolean selectedIsToday = !calSelected.equals(calNow);

            // Inflate and set the layout for the dialog
            View view = inflater.inflate(R.layout.calendar_dialog, null);

            calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);

            allrecentActivityCheckbox = (CheckBox) view.findViewById(R.id.dialog_cal_recent_activity_checkbox);
            todayButton = (Button) view.findViewById(R.id.dialog_cal_today_button);

            todayButton.setOnClickListener(todayButtonClickListener);
            // The checked state is set before the listener is attached, so restoring a ticked box
            // does not fire the listener and close the dialog straight away.
            allrecentActivityCheckbox.setChecked(recentActivitySelected);
            allrecentActivityCheckbox.setOnCheckedChangeListener(allRecentActivityCheckboxListener);

            // The today button is hidden when the shown date already is today. INVISIBLE keeps its
            // layout space, and unticking the checkbox shows it again.
            if (!selectedIsToday) {
                todayButton.setVisibility(View.INVISIBLE);
            }
            // Capping the maximum at today stops future days from being picked; setCurrentDate
            // then opens the calendar on today's month.
            calendarView.state().edit()
                    .setMaximumDate(calNow)
                    .commit();
            calendarView.setCurrentDate(calNow);
            // In most-recent mode no day is highlighted, which matches the ticked checkbox.
            if (!recentActivitySelected) {
                calendarView.setSelectedDate(calSelected);
            }
            calendarView.setShowOtherDates(5);
            calendarView.setOnDateChangedListener(this);

            // Determine the minimum size of the dialog depending on the screen size
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager()
                    .getDefaultDisplay().getMetrics(displaymetrics);
            // Example: on a 1080 by 1920 screen in portrait, width is 972, so the view is at least
            // 972 tall and 729 wide. In landscape the 90% height sets both sizes instead.
            int width = (int) (displaymetrics.widthPixels * 0.9);
            int height = (int) (displaymetrics.heightPixels * 0.9);

            if (getResources().getBoolean(R.bool.is_portrait)) {
                view.setMinimumHeight(width);
                view.setMinimumWidth((int)(width * 0.75));
            } else {
                view.setMinimumHeight(height);
                view.setMinimumWidth((int)(height * 0.75));
            }

            // setCancelable(true) lets back or an outside tap close the dialog without calling
            // onDateSet, so the caller's filter stays unchanged.
            return new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .setCancelable(true)
                    .create();

        }

        /**
         * send the date back to the activity and dismiss the dialog.
         */
        private void dismissAndNotify(DateFilter dateFilter) {
            // The dialog is dismissed before the callback. If the activity does not implement
            // OnDateSetListener, the result is dropped.
            dismiss();
            FragmentActivity a = getActivity();
            if (a instanceof OnDateSetListener) {
                ((OnDateSetListener) a).onDateSet(dateFilter);
            }
        }

        /**
         * send the date back to the activity and dismiss the dialog.
         */
        private void finish(DateTime dateTime) {
            // Trims the time to the start of the day in dateTime's own zone, so a tap on today
            // yields a filter at midnight.
            DateTime newFilterDate = dateTime.withTimeAtStartOfDay();
            dismissAndNotify(new DateFilter(newFilterDate));
        }

        /**
         * send the date back to the activity and dismiss the dialog.
         */
        private void finish(CalendarDay day) {
            // CalendarDay months are 0-based here, hence the +1. withMonthOfYear may clamp the day
            // first, for example moving from the 31st into a 30-day month, but withDayOfMonth then
            // sets the chosen day.
            DateTime newFilterDate = new DateTime(timeZone)
                    .withYear(day.getYear())
                    .withMonthOfYear(day.getMonth() + 1)
                    .withDayOfMonth(day.getDay());

            dismissAndNotify(new DateFilter(newFilterDate));
        }

        @Override
        public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            // Any tap on a day ends the dialog; the selected flag is not checked.
            finish(date);
        }
    }

    /**
     * the interface which needs to be implemented by an actvity so it can react to the reult of
     * the
     * calendar dialog
     */
    public interface OnDateSetListener {
        /**
         * Called once for each completed choice, after the dialog has been dismissed; a cancelled
         * dialog never calls it.
         */
        void onDateSet(DateFilter newDateFilter);
    }

}
