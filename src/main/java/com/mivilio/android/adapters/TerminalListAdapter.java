package com.mivilio.android.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.enums.LocationUnit;
import com.mivilio.android.model.TPLocation;
import com.mivilio.android.utils.DrawingHelper;
import com.mivilio.android.utils.MapSettings;
import com.mivilio.android.utils.ReportHelper;
import com.mivilio.android.utils.TimeHelper;
import com.mivilio.api.Report;
import com.mivilio.api.Terminal;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Terminal list rows show name and icon, and cycle location, time, status and speed with a fade.
 * The list can be filtered by display name.
 */
public class TerminalListAdapter extends ArrayAdapter<Terminal> implements Filterable {

    private ArrayList<Terminal> mOriginalTerminalList;
    private ArrayList<Terminal> mFilteredTerminalList;
    private Context context;
    private TPApplication application;
    private Terminal selectedTerminal;



    public TerminalListAdapter(Context context, ArrayList<Terminal> data, TPApplication application) {
        super(context, 0, data);
        this.context = context;
        this.application = application;

        // A copy is retained so filtering is easy: data itself is the adapter's list, which the filter
        // clears and refills.
        mOriginalTerminalList = new ArrayList<>(data);
    }

    // set the currently selected terminal so it can be highlighted.
    public void setSelectedTerminal(Terminal terminal) {
         selectedTerminal = terminal;
    }
    /**
     * Only the source for filtering changes here. The shown rows stay the same until the next
     * filter runs.
     */
    public void updateBaseList(ArrayList<Terminal> list)
    {
        mOriginalTerminalList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Terminal terminal = getItem(position);
        MapSettings settings = new MapSettings(context);

        if ( terminal == null )
        {
            System.out.println( "We have a problem");
        }

        ArrayList<Report> reports = application.assetManager.getFilteredReportsForTerminal(terminal);

        ViewCache viewCache = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.asset_list_view_row, parent, false);
            viewCache = new ViewCache();
            viewCache.name = (TextView) convertView.findViewById(R.id.asset_name_textView);
            viewCache.time = (TextView) convertView.findViewById(R.id.asset_time_textView);
            viewCache.location = (TextView) convertView.findViewById(R.id.asset_location_textView);
            viewCache.status = (TextView) convertView.findViewById(R.id.asset_status_textView);
            viewCache.speed = (TextView) convertView.findViewById(R.id.asset_speed_textView);
            viewCache.icon = (ImageView) convertView.findViewById(R.id.assetList_icon);
            viewCache.animationTimer = null;
            convertView.setTag(viewCache);
            // Stop this row's timer thread once the row leaves the window. Rows are bound again
            // through getView when they come back.
            convertView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    stopAnimation((ViewCache) v.getTag());
                }
            });


        } else {
            viewCache = (ViewCache) convertView.getTag();
        }

        // Highlight the terminal row that has been selected.
        if ((selectedTerminal != null) && (terminal.getId().equals(selectedTerminal.getId()))) {
            convertView.setBackgroundColor(ContextCompat.getColor(application, R.color.selectedRow));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(application, R.color.unselectedRow));
        }
        viewCache.name.setText(terminal.getDisplayName());

        // Set up the correct drawable.
        viewCache.icon.setImageDrawable(ContextCompat.getDrawable(context,
                DrawingHelper.getTerminalDrawableResourceId(context,terminal)));

        String timeString = TimeHelper.generateLastActiveString(reports,application.assetManager.getDateFilter());
        // The first report is taken as the latest, so the list is expected newest first. An empty
        // list leaves this null.
        Report latestReport= null;

        // Retrieve the latest report
        if (reports.size() > 0)
            latestReport = reports.get(0);

        String locationString = "";


        // Retrieve the latest location and then format that location into the correct format according
        // to the users settings.
        Location location = ReportHelper.getLatestLocationFromList(reports);
        if (location != null) {
            TPLocation testLocation = new TPLocation(location);
            LocationUnit locationUnit = settings.getLocationSetting();

            // A unit without a case here leaves the location text empty.
            switch ( locationUnit )
            {
                case kLocationUnitDegreeDecimal:
                    locationString = testLocation.getDegreesDecimalMinutesHemisphere();
                    break;
                case kLocationUnitDegreeMinute:
                    locationString = testLocation.getDegreesDecimalSecondsHemisphere();
                    break;
                case kLocationUnitSignedDecimal:
                    locationString = testLocation.getSignedDecimalDegrees();
                    break;
                case kLocationUnitSignedDegrees:
                    locationString = testLocation.getSignedDegreesDecimal();
                    break;
            }

        } else {
            if (reports.size() > 0) {
                locationString = context.getString(R.string.terminalList_noLocations);
            }
        }

        settings.getSpeedSetting();
        // Retrieve the speed and heading of the latest report.
        if ( latestReport != null )
            viewCache.speed.setText(latestReport.getCourse() + "\u00B0T @ " + ReportHelper.getSpeedString(latestReport,settings));

        // Retrieve the status if a report exists and set the status textview.
        String status = "";
        // With no report, status is cleared but speed keeps its old text. It stays hidden because
        // only the time view is shown then.
        if (latestReport != null)
            status = ReportHelper.getStringForReportType(latestReport.getMostImportantType());

        viewCache.status.setText(status);


        viewCache.time.setText(timeString);
        viewCache.location.setText(locationString);

        // This is set up to add all the views likely to be displayed for simple iteration and animation.
        ArrayList<View> displayViewList = new ArrayList<View>();
        displayViewList.add(viewCache.location);
        displayViewList.add(viewCache.time);
        displayViewList.add(viewCache.status);
        displayViewList.add(viewCache.speed);

        boolean displayAnimation = false;
        // Only run animation if there is data to display.
        if (reports.size() > 0) {
            displayAnimation = true;
        }

        // Stop any animation left over from a previous use of this recycled row.
        stopAnimation(viewCache);

        if (displayAnimation) {
            // This task cycles through the display views, fading one out and the next one in.
            viewCache.animationTask = new AnimateTextView((Activity) context, displayViewList, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });

            viewCache.animationTimer = new Timer();
            // The first step runs after 2.3 s, then every 2.3 s. At a fixed rate, runs delayed by
            // a busy thread are made up in quick succession.
            viewCache.animationTimer.scheduleAtFixedRate(viewCache.animationTask, 2300, 2300);
        }

        // Sets the initial state of all the views.
        boolean foundHighlighted = false ;
        // Without reports only the time view is visible. With reports the location view is shown
        // first, matching currentDisplayIndex 0 in the task.
        for (View button : displayViewList)
        {
            button.setTranslationY(0);
            button.setAlpha( 0.0f);
            if ( !displayAnimation && button.equals(viewCache.time))
            {
                if (foundHighlighted)
                    System.out.println("Uhhh....");

                button.setAlpha(1.0f);
                foundHighlighted = true;
            } else if ( displayAnimation && button.equals(viewCache.location))
            {
                if (foundHighlighted)
                    System.out.println("Not Good.");

                button.setAlpha(1.0f);
                foundHighlighted = true;
            }
        }

        // just check a single view is visible.
        int visibleCount = 0;
        for (View button : displayViewList)
        {
            if (button.getAlpha() > 0.0f)
                visibleCount++;
        }

        if ( visibleCount > 1 )
            System.out.println("What...");

        return convertView;
    }


    private static void stopAnimation(ViewCache viewCache) {
        if (viewCache.animationTask != null) {
            viewCache.animationTask.cancel();
            viewCache.animationTask = null;
        }

        // Each row owns its own Timer thread. Cancelling it ends that thread, so a recycled row
        // stops animating the previous terminal.
        if (viewCache.animationTimer != null) {
            viewCache.animationTimer.cancel();
            viewCache.animationTimer.purge();
            viewCache.animationTimer = null;
        }
    }

    /**
     * Each run fades out the view at currentDisplayIndex and fades in the next one, wrapping
     * around. With four views the order is location, time, status, speed, then location again.
     */
    private class AnimateTextView extends TimerTask {

        private boolean outComplete = false;
        private boolean inComplete = false;
        private Activity activity;
        private AnimatorListenerAdapter listener;
        public int currentDisplayIndex = 0; // not a great variable name.
        ViewPropertyAnimator inViewAnimator = null;
        ViewPropertyAnimator outViewAnimator = null;
        private ArrayList<View> viewList;
        public AnimateTextView(Activity callingActivity, ArrayList<View> displayList, AnimatorListenerAdapter currentListener) {
            viewList = displayList;
            listener = currentListener;
            activity = callingActivity;
        }

        /**
         * Snaps the current step to its end state: the previous view hidden and parked below, the
         * current view fully shown. Index 0 wraps to the last view as previous.
         */
        public boolean cancel() {

            // get the previously shown view.
            int prevDispIndex = currentDisplayIndex;
            if (prevDispIndex == 0)
                prevDispIndex = viewList.size();

            prevDispIndex--;
            View prevView = viewList.get(prevDispIndex);
            View currentVisibleView = viewList.get(currentDisplayIndex);

            if (outViewAnimator != null)
                outViewAnimator.cancel();
            if (inViewAnimator != null)
                inViewAnimator.cancel();

            prevView.setAlpha(0.0f);
            prevView.setTranslationY(20);
            currentVisibleView.setAlpha(1.0f);
            currentVisibleView.setTranslationY(0);

            return super.cancel();
        }

        /**
         * The listener fires only after both the fade-out and the fade-in of one step have ended.
         * The flags are cleared at the start of each step.
         */
        private void stepComplete(Animator animation) {
            if (outComplete && inComplete) {
                listener.onAnimationEnd(animation);
            }
        }

        @Override
        public void run() {
            // The timer thread must not touch views, so the whole step is posted to the UI thread.
            // The flags and index are therefore only changed there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    outComplete = false; // clear the variables.
                    inComplete = false;
                    // Post-increment takes the visible view and then advances. With four views,
                    // index 3 becomes 4 and wraps to 0, so location follows speed.
                    View displaniumDeprecated = viewList.get(currentDisplayIndex++);
                    // reset displayindex
                    if (currentDisplayIndex >= viewList.size()) {
                        currentDisplayIndex = 0;
                    }

                    final View displaniumDeprecatedFinal = displaniumDeprecated;
                    final View nextView = viewList.get(currentDisplayIndex);

                    // Make sure all the other views are NOT visible.
                    for (View v : viewList) {
                        if (v.equals(displaniumDeprecatedFinal))
                            continue;

                        v.setAlpha(0.0f);
                    }
                    // perform the fade out animation.
                    outViewAnimator = displaniumDeprecated.animate().translationY(-20).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The faded-out view is parked 20 below, the same place nextView
                            // starts from, so its next fade-in slides up like the others.
                            displaniumDeprecatedFinal.setTranslationY(20);
                            outComplete = true;
                            stepComplete(animation);
                        }
                    });

                    // The incoming view slides up from 20 to 0 while the outgoing one rises to
                    // -20.
                    nextView.setTranslationY(20);
                    // perform the fade in animation.
                    inViewAnimator = nextView.animate().translationY(0).alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            inComplete = true;
                            stepComplete(animation);
                        }
                    });
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter; // Always return mFilter from getFilter().
    }

    /**
     * Filters the terminals by display name.
     */
    private Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filteredResults = new FilterResults();

            // Matching is a case-insensitive substring test, e.g. "alp" matches "Alpha 1". An
            // empty constraint returns the whole base list.
            final String searchString = constraint.toString().toLowerCase();
            if (searchString == null || searchString.toString().length() <= 0) {

                //lock the original data list for multithreading
                synchronized (this) {
                    // Just return the original list
                    filteredResults.values = mOriginalTerminalList;
                    filteredResults.count = mOriginalTerminalList.size();
                }

                return filteredResults;
            }

            // Otherwise we have to do some filtering.
            ArrayList<Terminal> filteredList = new ArrayList<Terminal>();

            // performFiltering runs on a worker thread, while publishResults runs on the UI
            // thread.
            for ( Terminal terminal : mOriginalTerminalList) {
                String terminalDisplayName = terminal.getDisplayName();
                if (terminalDisplayName.toLowerCase().contains(searchString)) {
                    filteredList.add(terminal);
                }
            }

            filteredResults.count = filteredList.size();
            filteredResults.values = filteredList;

            return filteredResults;

        }

        /**
         * Here we publish the results of the filter, which involves refilling the adapter.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Get the filtered list and set it to the view.
            mFilteredTerminalList = (ArrayList<Terminal>) results.values;


            // Add all the items back to the adapter.
            clear();
            addAll(mFilteredTerminalList);
            notifyDataSetChanged();
        }
    };

    /**
     * The task and timer are kept per row so a recycled row can stop the animation it started
     * before.
     */
    private static class ViewCache {
        ImageView icon;
        TextView name;
        TextView time; // Probably a more descriptively named variable should be used.
        TextView location;
        TextView status;
        TextView speed; // Displays course and speed
        AnimateTextView animationTask;
        Timer animationTimer;
    }
}
