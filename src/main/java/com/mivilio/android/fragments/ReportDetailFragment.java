/*
 * Shows the details of one report: its type with an icon, date and time, location, speed,
 * altitude, gateway, and message text. newInstance puts only the terminal and report ids into the
 * arguments. onCreateView inflates the layout and caches its views, then onActivityCreated looks
 * the report up through the host activity's asset manager and calls updateReport. updateReport
 * fills the cached views and can be called again later to show another report. The host activity
 * must be a TPBaseActivity, because the report and terminal are both fetched through its asset
 * manager.
 */
package com.mivilio.android.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.mivilio.android.R;
import com.mivilio.android.activities.TPBaseActivity;
import com.mivilio.android.utils.DrawingHelper;
import com.mivilio.android.utils.MapSettings;
import com.mivilio.android.utils.ReportHelper;
import com.mivilio.api.Report;
import com.mivilio.api.Terminal;

public class ReportDetailFragment extends Fragment {

    /**
     * Tag used when adding to a FragmentManager. Can be used to find an instance of
     * a ReportDetailFragment that is already added to a FragmentManager
     */
    public static final String FRAGMENT_TAG = "REPORT_DETAIL_FRAG";

    /**
     * The same keys are used for the arguments and for saved state; the report id is a long and
     * the terminal id an int, so they must be read back with getLong and getInt.
     */
    protected static String BUNDLE_TAG_REPORT_ID = "RD_BUNDLE_TAG_REPORT_ID";
    protected static String BUNDLE_TAG_TERMINAL_ID = "RD_BUNDLE_TAG_Terminal_ID";

    private Report mReport;
    /**
     * Set from the report in updateReport; it stays 0 until a report has been shown.
     */
    private int mTerminalId;

    private ViewCache mViewCache = null;

    /**
     * Holds the views found once in onCreateView, so updateReport does not search the layout each
     * time.
     */
    static class ViewCache
    {
        TextView type;
        ImageView eventImage;
        TextView time;
        TextView location;
        TextView speed;
        TextView altitude;
        TextView gateway;
        TextView message;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        long reportId = getArguments().getLong(BUNDLE_TAG_REPORT_ID);
        int terminalId = getArguments().getInt(BUNDLE_TAG_TERMINAL_ID);
        Report report = ((TPBaseActivity)getActivity()).getAssetManager().getReport(reportId, terminalId);
        // If the report is not in the asset manager, the views keep their inflated contents.
        if(report != null)
        {
            updateReport(report);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_report_details, container, false);
        rootView.setBackgroundColor(Color.WHITE);

        // Create a view cache for improved performance
        mViewCache = new ViewCache();
        mViewCache.type = (TextView)rootView.findViewById(R.id.reportDetails_eventType);
        mViewCache.eventImage = (ImageView)rootView.findViewById(R.id.reportDetails_eventIcon);
        mViewCache.time = (TextView)rootView.findViewById(R.id.reportDetails_dateTime);
        mViewCache.location = (TextView)rootView.findViewById(R.id.reportDetails_location);
        mViewCache.speed = (TextView)rootView.findViewById(R.id.reportDetails_speed);
        mViewCache.altitude = (TextView)rootView.findViewById(R.id.reportDetails_altitude);
        mViewCache.gateway = (TextView)rootView.findViewById(R.id.reportDetails_gateway);
        mViewCache.message = (TextView)rootView.findViewById(R.id.reportDetails_messageText);

        return rootView;
    }

    /**
     * Only ids are stored, not the objects; the report is looked up again in onActivityCreated.
     */
    public static ReportDetailFragment newInstance(Terminal terminal, Report report)
    {
        ReportDetailFragment fragment = new ReportDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(BUNDLE_TAG_TERMINAL_ID, terminal.getId());
        arguments.putLong(BUNDLE_TAG_REPORT_ID, report.getId());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The terminal id is written even when no report was set, in which case it is 0.
        outState.putInt(BUNDLE_TAG_TERMINAL_ID, mTerminalId);
        // No report is set when it could not be found in the asset manager
        if(mReport != null)
        {
            outState.putLong(BUNDLE_TAG_REPORT_ID, mReport.getId());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns an instance of the ReportDetailFragment currently added to a FragmentManager if one
     * exists. The fragment will be found by tag.
     * @param fragmentManager The FragmentManager to perform the look up on. This is normally
     *                        retrieved from the getFragmentManager() method on the current
     *                        fragment/activity or from the FragmentActivity#getSupportFragmentManager()
     *                        when using the support library.
     * @return The displayed fragment instance or null if none exists.
     */
    public static ReportDetailFragment findDisplayedInstance(FragmentManager fragmentManager)
    {
        return (ReportDetailFragment)fragmentManager.findFragmentByTag(ReportDetailFragment.FRAGMENT_TAG);
    }

    public void updateReport(Report report)
    {
        mReport = report;
        mTerminalId = report.getTerminalId().intValue();
        Terminal terminal = ((TPBaseActivity)getActivity()).getAssetManager().getTerminal(mTerminalId);
        Context context = getContext();
        MapSettings mapSettings = new MapSettings(context);
        // The fields above are set even before the view exists; the view update is skipped until
        // onCreateView has built the cache.
        if(mViewCache != null)
        {
            // One type picks both the label text and the icon resource.
            Report.Type type = mReport.getMostImportantType();
            int resourceId = ReportHelper.getResourceIDForReportTypeIcon(type);
            // The icon is inflated with the theme of the terminal's style resource, so its theme
            // attributes resolve for that terminal.
            Context MarkerContext = new ContextThemeWrapper(context, DrawingHelper.getTerminalStyleResource(terminal));
            Resources resources = context.getResources();
            VectorDrawableCompat reportDrawable = VectorDrawableCompat.create(resources, resourceId, MarkerContext.getTheme());
            String titleString = ReportHelper.getTimeString(mReport, mapSettings);
            String dateString = ReportHelper.getDateString(mReport, mapSettings);
            // Date first, then time, joined by a single space.
            String dateTimeString =  dateString + " " + titleString;
            mViewCache.type.setText(type.toString());
            mViewCache.eventImage.setImageDrawable(reportDrawable);
            mViewCache.time.setText(dateTimeString);
            mViewCache.location.setText(ReportHelper.getLocationString(mReport, mapSettings));
            mViewCache.speed.setText(ReportHelper.getSpeedString(report, mapSettings));
            mViewCache.altitude.setText(ReportHelper.getAltitudeString(report, mapSettings));
            mViewCache.gateway.setText(ReportHelper.getGatewayName(context, mReport.getGateway()));
            String messageContent = mReport.getText();
            // Visibility is set both ways because updateReport may be called again with a
            // different report on the same views.
            if(messageContent == null || messageContent.length() == 0)
            {
                mViewCache.message.setVisibility(View.GONE);
            }
            else
            {
                mViewCache.message.setVisibility(View.VISIBLE);
            }
            // The text is set in either case, so an empty message does not leave the previous
            // report's text behind.
            mViewCache.message.setText(messageContent);
        }
    }

    /**
     * Returns the same tag that findDisplayedInstance searches for.
     */
    public String getFragmentTag()
    {
        return FRAGMENT_TAG;
    }
}
