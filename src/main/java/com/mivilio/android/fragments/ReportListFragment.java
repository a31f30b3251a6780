/*
 * Shows the reports for one terminal in a single-choice list and tells the hosting activity which
 * report the user picks. newInstance puts the terminal id and selected report id into the
 * arguments, onActivityCreated reads them back (preferring saved state), loads the filtered
 * reports through the asset manager and builds the adapter, and onSaveInstanceState writes the
 * same two values out. Row clicks and refreshList both go through selectReportAtPosition, which
 * records the selected id on the adapter and redraws the rows. refreshList reuses the adapter, so
 * onActivityCreated must have run first.
 */
package com.mivilio.android.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mivilio.android.AssetManager;
import com.mivilio.android.adapters.ReportListAdapter;
import com.mivilio.api.Report;
import com.mivilio.api.Terminal;

import java.util.ArrayList;

public class ReportListFragment extends TPListFragment {

    /**
     * findDisplayedInstance looks the fragment up by this tag, and getFragmentTag returns it.
     */
    public static final String FRAGMENT_TAG = "REPORT_LIST_FRAG";
    protected static String BUNDLE_TAG_TERMINAL_ID = "BUNDLE_TAG_Terminal_ID";
    protected static String BUNDLE_TAG_SELECTED_REPORT_ID = "BUNDLE_TAG_SELECTED_REPORT_ID";
    /**
     * Sentinel for no selection; selectReportAtPosition and refreshList use the same value as a
     * literal -1.
     */
    private static final int NO_SELECTED_REPORT = -1;
    private int mTerminalId;
    private long mSelectedReportId;

    /**
     * Marks the tapped row as selected on the adapter, then passes that row's report to the
     * activity.
     */
    private AdapterView.OnItemClickListener reportListViewClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Report report = selectReportAtPosition(position);
            notifyReportSelected(report);
        }
    };

    public interface ReportListListener {
        void onReportSelected(Report report);
    }

    /**
     * Does nothing when the host activity does not implement ReportListListener.
     */
    private void notifyReportSelected(Report report) {
        FragmentActivity activity = getActivity();

        if (activity instanceof ReportListListener) {
            ((ReportListListener) activity).onReportSelected(report);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Retrieve objects from Bundle
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        mTerminalId = state.getInt(BUNDLE_TAG_TERMINAL_ID);
        // Both values come from the saved state, else from the arguments set in newInstance. A
        // missing selection falls back to NO_SELECTED_REPORT.
        mSelectedReportId = state.getLong(BUNDLE_TAG_SELECTED_REPORT_ID, NO_SELECTED_REPORT);

        // Populate list
        Terminal terminal = getAssetManager().getTerminal(mTerminalId);
        ArrayList<Report> reports = getAssetManager().getFilteredReportsForTerminal(terminal);
        // The adapter gets its own list object rather than the one returned by the asset manager.
        ArrayList<Report> arrayList = new ArrayList<>(reports);

        setListAdapter(new ReportListAdapter(getContext(), arrayList, terminal, mSelectedReportId));
        getListView().setOnItemClickListener(reportListViewClickListener);
        // Single choice mode matches the one selected id the adapter keeps.
        getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    }

    /**
     * The terminal must be non-null because its id is read at once. The asset manager is set on
     * the instance, not stored in the bundle. A null selectedReport stores NO_SELECTED_REPORT.
     */
    public static ReportListFragment newInstance(AssetManager assetManager, Terminal terminal, Report selectedReport) {
        ReportListFragment fragment = new ReportListFragment();
        fragment.setAssetManager(assetManager);

        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TAG_TERMINAL_ID, terminal.getId());

        long selectedReportId = selectedReport != null ? selectedReport.getId() : NO_SELECTED_REPORT;
        bundle.putLong(BUNDLE_TAG_SELECTED_REPORT_ID, selectedReportId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Save list state
        outState.putInt(BUNDLE_TAG_TERMINAL_ID, mTerminalId);
        // After recreation onActivityCreated reads these values in preference to the arguments.
        outState.putLong(BUNDLE_TAG_SELECTED_REPORT_ID, mSelectedReportId);

        super.onSaveInstanceState(outState);
    }

    /**
     * A null report clears the selection. Otherwise reports are matched by id, so with ids [5, 8,
     * 9] and a selected id of 8 the row at position 1 is selected. If no id matches, the adapter's
     * selection is left as it was.
     */
    private void selectReport(Report selectedReport, ArrayList<Report> reports) {
        if (selectedReport == null) {
            selectReportAtPosition(-1);
        } else {
            for (int i = 0; i < reports.size(); i++) {
                // Ids are objects here, so equals compares their values rather than their
                // references.
                if (reports.get(i).getId().equals(selectedReport.getId())) {
                    selectReportAtPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * A position of -1 clears the selection and returns null. Otherwise it returns the report at
     * that position after recording its id.
     */
    private Report selectReportAtPosition(int position) {
        ReportListAdapter reportListAdapter = (ReportListAdapter) getListAdapter();
        Report report = position != -1 ? reportListAdapter.getItem(position) : null;
        reportListAdapter.setSelectedReportId(report != null ? report.getId() : -1);

        // Force the fragment to redraw. If invalidateViews is called when the fragment isn't
        // currently added to the activity, an Illegal State Exception can occur.
        if (isAdded()) {
            getListView().invalidateViews();
        }

        return report;
    }

    /**
     * Returns null when no fragment with this tag is in the manager.
     */
    public static ReportListFragment findDisplayedInstance(FragmentManager fragmentManager) {
        return (ReportListFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
    }

    /**
     * The fields are updated on the calling thread straight away. The adapter's contents change
     * only in the posted Runnable, which needs getActivity() to be non-null.
     */
    public void refreshList(final Terminal terminal, final Report selectedReport) {
        mTerminalId = terminal.getId();
        long selectedReportId = selectedReport != null ? selectedReport.getId() : -1;
        mSelectedReportId = selectedReportId;
        final ArrayList<Report> reports = getAssetManager().getFilteredReportsForTerminal(terminal);

        final ReportListAdapter adapter = (ReportListAdapter) getListAdapter();

        // Adapter changes run on the UI thread, so this method can be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.clear();
                adapter.setTerminal(terminal);
                adapter.addAll(reports);
                adapter.notifyDataSetChanged();
                // Selection comes after the new reports are added, so positions refer to the new
                // list.
                selectReport(selectedReport, reports);
            }
        });
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }
}
