/*
 * Keeps an in-memory copy of organisations, terminals and their reports, loaded through
 * TrackPlusClient, and serves date-filtered, sorted views of it. refreshAll loads base data and
 * then all reports. updateDateFilter reloads reports only. A Handler-driven runner calls
 * refreshReports every 20 seconds to fetch reports newer than each terminal's highest known id and
 * merge them in. A shared counter of load ids lets a newer full load make older pending results be
 * dropped. Read methods fill SortCache lazily, and the load paths flush or null out its entries.
 * Every state change goes through updateRefreshState, which also decides whether auto-refresh runs
 * and tells the listener.
 */
package com.mivilio.android;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import com.mivilio.android.model.DateFilter;
import com.mivilio.android.utils.LocationHelper;
import com.mivilio.android.utils.MapSettings;
import com.mivilio.api.Error;
import com.mivilio.api.Organisation;
import com.mivilio.api.Report;
import com.mivilio.api.Report.Type;
import com.mivilio.api.Terminal;
import com.mivilio.api.TrackPlusClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jdeferred.DoneCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.joda.time.DateTime;

public class AssetManager {
    private final static String LOG_TAG = "AssetManager";

    private static final int REFRESH_INTERVAL_MS = 20 * 1000;
    /**
     * Upper bound on reports requested by a full report load, passed straight to
     * getReportsWithDate.
     */
    private static final int REPORT_LIMIT = 10000;

    /**
     * Incremented by every load; refreshReports takes its value before incrementing, while full
     * loads take it after.
     */
    private int mPartialUpdateCounter = 0;
    /**
     * Id of the latest full load; pending partial refreshes with a lower id are discarded. Stays
     * null until the first full load, so the partial-refresh callbacks check for null before
     * comparing.
     */
    private Integer mIgnorePartialUpdatesBelow = null;

    public enum RefreshState {
        REFRESH_STATE_UPDATING_BASE_DATA,
        REFRESH_STATE_REFRESHING_REPORTS,
        REFRESH_STATE_FINISHED,
        REFRESH_STATE_FINISHED_REPORTS_ONLY,
        REFRESH_STATE_FINISHED_PARTIAL_REPORTS_ONLY,
        REFRESH_STATE_FAILED
    }

    private AssetManagerListener mListener;

    private ArrayList<Organisation> mOrganisations;
    private HashMap<Integer, Organisation> mOrganisationMap;

    /**
     * Raw, unfiltered reports keyed by terminal id as a Long, while caches and mTerminalMap use
     * int ids, so lookups cast between the two.
     */
    private HashMap<Long, ArrayList<Report>> mReports;
    /**
     * Stays null until refreshAll has loaded base data.
     */
    private HashMap<Integer, Terminal> mTerminalMap;
    private DateFilter mDateFilter;
    private RefreshState mRefreshState;

    private Context mContext;
    private TrackPlusClient tpClient;

    private Handler mRefreshHandler = new Handler();
    private boolean mRefreshIsRunning = false;

    /**
     * Re-posts itself in finally, so the 20-second cycle continues even if refreshReports throws;
     * it stops only when setAutoRefreshEnabled(false) removes the pending callback.
     */
    Runnable mRefreshRunner = new Runnable() {
        @Override
        public void run() {
            try {
                AssetManager.this.refreshReports();
            } finally {
                AssetManager.this.mRefreshHandler.postDelayed(this, REFRESH_INTERVAL_MS);
            }
        }
    };


    public AssetManager(Context context, DateFilter filter) {
        mDateFilter = filter;
        mContext = context;

        mOrganisations = new ArrayList<Organisation>();
        mOrganisationMap = new HashMap<Integer, Organisation>();
        mReports = new HashMap<Long, ArrayList<Report>>();

        mCache = new SortCache();
        mRefreshState = RefreshState.REFRESH_STATE_FINISHED;
    }

    /**
     * Sets the filter without reloading, unlike updateDateFilter, so reports loaded for the
     * previous filter stay in place.
     */
    public void rollbackDateFilter(DateFilter filter) {
        mDateFilter = filter;
    }

    public void updateDateFilter(DateFilter filter) {
        mDateFilter = filter;
        this.loadAllReports();
    }

    public DateFilter getDateFilter() {
        return mDateFilter;
    }


    public void setListener(AssetManagerListener listener) {
        mListener = listener;
    }

    /**
     * Base data counts as loaded only when at least one organisation is present, so an empty
     * organisation list keeps auto-refresh off.
     */
    public boolean hasBaseData() {
        if(mOrganisations == null) {
            return false;
        }
        return (mOrganisations.size() > 0);
    }

    /**
     * The stored state folds FINISHED_PARTIAL_REPORTS_ONLY into FINISHED_REPORTS_ONLY, so
     * isRefreshing needs no partial case, but the listener still receives the original state.
     */
    private void updateRefreshState(RefreshState state) {
        mRefreshState = state;

        if(state == RefreshState.REFRESH_STATE_FINISHED_PARTIAL_REPORTS_ONLY) {
            mRefreshState = RefreshState.REFRESH_STATE_FINISHED_REPORTS_ONLY;
        }

        // The switch is on the argument, so a partial-finished state never reaches these cases and
        // leaves auto-refresh as it was. Only a finished or failed full load can turn auto-refresh
        // on or off.
        switch(state) {
            case REFRESH_STATE_FAILED:
            case REFRESH_STATE_FINISHED:
            case REFRESH_STATE_FINISHED_REPORTS_ONLY:

                boolean mostRecentOrDate = false;
                boolean displayingMostRecent = mDateFilter.isMostRecent();
                // Today is taken in the filter's own time zone, so a filter showing today's date
                // also gets live updates.
                boolean displayingTodaysDate = !displayingMostRecent
                        && mDateFilter.dateMatchesFilter(new DateTime(mDateFilter.getTimeZone()));
                if (displayingMostRecent || displayingTodaysDate) {
                    mostRecentOrDate = true;
                }

                if (mostRecentOrDate && hasBaseData()) {
                    setAutoRefreshEnabled(true);
                } else {
                    setAutoRefreshEnabled(false);
                }
                break;
        }

        // Listener exceptions are printed and swallowed, so a failing listener cannot interrupt a
        // load callback.
        if(mListener == null) return;
        try {
            mListener.onRefreshStateChanged(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Organisation> getOrganisations() {
        return mOrganisations;
    }

    public TrackPlusClient getTpClient() {
        return tpClient;
    }

    public void setTpClient(TrackPlusClient tpClient) {
        this.tpClient = tpClient;
    }


    private SortCache mCache;
    /**
     * A null value and a missing key both mean "recompute on next read", which lets mergeReports
     * invalidate single entries by putting null.
     */
    private class SortCache {
        private HashMap<Integer, ArrayList<Report>>  filteredReports;
        private HashMap<Integer, ArrayList<Terminal>> sortedTerminalLists;
        private HashMap<Integer, ArrayList<Report>> filteredReportsByOrganisation;
        private ArrayList<Organisation> sortedOrganisations;

        SortCache() {
            filteredReports = new HashMap<Integer, ArrayList<Report>>();
            sortedTerminalLists = new HashMap<Integer, ArrayList<Terminal>>();
            filteredReportsByOrganisation = new HashMap<Integer, ArrayList<Report>>();
        }
    }

    private void flushSortCache() {
        mCache = new SortCache();
    }

    /**
     * Taking a new load id and setting it as the ignore threshold makes every earlier pending load
     * or partial refresh discard its result.
     */
    public void refreshAll() {
        mPartialUpdateCounter++;
        mIgnorePartialUpdatesBelow = mPartialUpdateCounter;
        final int loadIdentifier = mPartialUpdateCounter;
        // Auto-refresh is stopped for the whole load; updateRefreshState decides whether to
        // restart it once the load ends.
        setAutoRefreshEnabled(false);
        updateRefreshState(RefreshState.REFRESH_STATE_UPDATING_BASE_DATA);
        tpClient.loadBaseData().then(new DonePipe<Void, HashMap<Long, ArrayList<Report>>, Error, Double>() {
            @Override
            public Promise<HashMap<Long, ArrayList<Report>>, Error, Double> pipeDone(Void result) {
                mOrganisations = tpClient.getOrganisations();

                // New maps are built rather than cleared, replacing the previous lookups once base
                // data arrives.
                mOrganisationMap = new HashMap<Integer, Organisation>();
                mTerminalMap = new HashMap<Integer, Terminal>();

                for (Organisation org : mOrganisations) {
                    mOrganisationMap.put(org.getId(), org);
                    for (Terminal term : org.getTerminals()) {
                        mTerminalMap.put(term.getId(), term);
                    }
                }

                updateRefreshState(RefreshState.REFRESH_STATE_REFRESHING_REPORTS);
                Log.i(LOG_TAG, "Refreshing Reports");

                // A null cutoff means no date bound, which is what the most-recent filter
                // requests.
                DateTime afterDate = null;
                if (!mDateFilter.isMostRecent()) {
                    afterDate = mDateFilter.getCutoffDate();
                }

                return tpClient.getReportsWithDate(afterDate, REPORT_LIMIT);
            }
        }).then(new DoneCallback<HashMap<Long, ArrayList<Report> >>() {
            @Override
            public void onDone(HashMap<Long, ArrayList<Report> > reports) {
                // A later refreshAll or loadAllReports has raised the threshold, so these reports
                // belong to a superseded filter or load.
                if (loadIdentifier < mIgnorePartialUpdatesBelow) {
                    return;
                }
                finishAllReports(reports, RefreshState.REFRESH_STATE_FINISHED);
            }
        }).fail(new FailCallback<Error>() {
            @Override
            public void onFail(Error result) {
                updateRefreshState(RefreshState.REFRESH_STATE_FAILED);
            }
        });
    }

    /**
     * Raises each known terminal's highest report id to the largest id in its new reports; for
     * example, a stored 120 with new ids 118 and 125 becomes 125. Terminals missing from
     * mTerminalMap are skipped.
     */
    private void setHighestReportIds(HashMap<Long, ArrayList<Report>> reports) {
        for (Long terminalId : reports.keySet()) {
            Terminal terminal =  getTerminal(terminalId.intValue());
            Long highestReport = null;
            if(terminal != null) {
                highestReport = terminal.getHighestReportId();
            } else {
                continue;
            }

            for (Report report : reports.get(terminalId)) {
                if(highestReport == null || report.getId() > highestReport) {
                    highestReport = report.getId();
                }
            }
            terminal.setHighestReportId(highestReport);
        }
    }


    /**
     * The cache is flushed and ids updated before the new map is installed and the state
     * announced, so a listener reacting to the state change reads the new data.
     */
    private void finishAllReports(HashMap<Long, ArrayList<Report> > reports, RefreshState refreshState) {
        flushSortCache();
        setHighestReportIds(reports);
        mReports = reports;
        updateRefreshState(refreshState);
    }

    /**
     * Same superseding scheme as refreshAll, but base data is kept and only reports are fetched.
     */
    private void loadAllReports() {
        mPartialUpdateCounter++;
        mIgnorePartialUpdatesBelow = mPartialUpdateCounter;
        final int loadIdentifier = mPartialUpdateCounter;
        Log.i(LOG_TAG, "Loading all reports");
        DateTime afterDate = null;
        if (!mDateFilter.isMostRecent()) {
            afterDate = mDateFilter.getCutoffDate();
        }
        updateRefreshState(RefreshState.REFRESH_STATE_REFRESHING_REPORTS);
        getTpClient().getReportsWithDate(afterDate, REPORT_LIMIT).then(new DoneCallback<HashMap<Long, ArrayList<Report> >>() {
            @Override
            public void onDone(HashMap<Long, ArrayList<Report>> reports) {
                if (loadIdentifier < mIgnorePartialUpdatesBelow) {
                    return;
                }
                finishAllReports(reports, RefreshState.REFRESH_STATE_FINISHED_REPORTS_ONLY);
            }
        }).fail(new FailCallback<Error>() {
            @Override
            public void onFail(Error result) {
                updateRefreshState(RefreshState.REFRESH_STATE_FAILED);
            }
        });
    }


    /**
     * Appends to existing terminal lists and invalidates only the affected cache entries. A
     * terminal with no stored list is kept only if at least one new report passes the date filter;
     * otherwise its entry is removed from newReports itself, so the listener and checkForEvents
     * see only the kept terminals. The unfiltered list is stored, since filtering happens on read.
     */
    void mergeReports(HashMap<Long, ArrayList<Report> > newReports) {
        setHighestReportIds(newReports);
        Iterator<Map.Entry<Long, ArrayList<Report>>> it = newReports.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, ArrayList<Report>> pair = it.next();
            Long terminalId = pair.getKey();
            ArrayList<Report> updatedReports = pair.getValue();
            ArrayList<Report> existingList = mReports.get(terminalId);
            if(existingList != null) {
                Terminal terminal = getTerminal(terminalId.intValue());
                existingList.addAll(updatedReports);
                mCache.filteredReports.put(terminalId.intValue(), null);
                mCache.filteredReportsByOrganisation.put(terminal.getOrganisationId(), null);
                mCache.sortedTerminalLists.put(terminal.getOrganisationId(), null);
            } else {
                ArrayList<Report> filteredList = filterReportListForDate(updatedReports);
                if(filteredList.size() > 0) {
                    mReports.put(terminalId, updatedReports);
                    Terminal terminal = getTerminal(terminalId.intValue());
                    if (terminal != null) {
                        mCache.filteredReportsByOrganisation.put(terminal.getOrganisationId(), null);
                        mCache.sortedTerminalLists.put(terminal.getOrganisationId(), null);
                    }
                } else {
                    it.remove();
                }
            }
        }

        // Organisation order depends on latest reports, so it is always recomputed after a merge.
        mCache.sortedOrganisations = null;

        //flush stuff that applies to all
        mCache.filteredReportsByOrganisation.put(-1, null);
        mCache.sortedTerminalLists.put(-1, null);
    }

    boolean refreshReports() {
        // Skipped while another load is running, which is how the 20-second runner avoids
        // overlapping a full load.
        if(isRefreshing()) {
            return false;
        }
        
        // The post-increment keeps this id below the threshold that any later full load sets; for
        // example, with the counter at 4 this refresh gets id 4, and a following loadAllReports
        // sets the threshold to 6, so this result is dropped.
        final int updateIdentifier = mPartialUpdateCounter++;
        Log.i(LOG_TAG, "Loading recent reports");
        updateRefreshState(RefreshState.REFRESH_STATE_REFRESHING_REPORTS);

        // Terminal id mapped to its highest known report id, possibly null, telling the client
        // which reports are already held.
        Map<Long, Long> triggerIds = new HashMap<Long, Long>();
        for(Terminal terminal : mTerminalMap.values()) {
            triggerIds.put((long)terminal.getId(), terminal.getHighestReportId());
        }

        getTpClient().refreshReportsForToday(triggerIds).then(new DoneCallback<HashMap<Long, ArrayList<Report> >>() {
            @Override
            public void onDone(HashMap<Long, ArrayList<Report>> result) {
                if (mIgnorePartialUpdatesBelow != null && updateIdentifier < mIgnorePartialUpdatesBelow) {
                    // do nothing - we lost the race and the update is no longer relevant
                    return;
                }
                Log.i(LOG_TAG, result.size() + " terminals have new reports");
                mergeReports(result);
                // Stored as FINISHED_REPORTS_ONLY, yet does not change auto-refresh; see
                // updateRefreshState.
                updateRefreshState(RefreshState.REFRESH_STATE_FINISHED_PARTIAL_REPORTS_ONLY);
                try {
                    if (mListener != null) {
                        mListener.onPartialReportUpdateSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkForEvents(result);
            }
        }).fail(new FailCallback<Error>() {
            @Override
            public void onFail(Error result) {
                if (mIgnorePartialUpdatesBelow != null && updateIdentifier < mIgnorePartialUpdatesBelow) {
                    // do nothing - we lost the race and the update is no longer relevant
                    return;
                }
                updateRefreshState(RefreshState.REFRESH_STATE_FAILED);
            }
        });
        return true;
    }

    /**
     * Raises at most one non-distress event per report: the type with the lowest ordinal among
     * ALERT, TEXT, CANNED_TEXT and MANDOWN. A distress event is raised as soon as it is found; a
     * non-distress type seen before it is still raised afterwards, so events [TEXT, DISTRESS]
     * yield DISTRESS then TEXT.
     */
    private void checkForEvents(HashMap<Long, ArrayList<Report> > lastReports) {
        for (ArrayList<Report> reports : lastReports.values()) {
            for(Report report : reports) {
                Type desired = null;
                // a distress event is reported at once and ends the scan of this report's events
                eventLoop:
                for (Type type : report.getEventTypes()) {
                    switch(type) {
                        case DISTRESS:
                            if(mListener != null) {
                                mListener.onEventDetected(report, type);
                            }
                            break eventLoop;
                        case ALERT:
                        case TEXT:
                        case CANNED_TEXT:
                        case MANDOWN:
                            if(desired == null || desired.ordinal() > type.ordinal()) {
                                desired = type;
                            }
                    }
                }
                if(desired != null) {
                    if(mListener != null) {
                        mListener.onEventDetected(report, desired);
                    }
                }
            }
        }
    }

    /**
     * True only while a base-data or report load is in progress, since the stored state is never
     * the partial-finished one.
     */
    public boolean isRefreshing() {
        return (mRefreshState != RefreshState.REFRESH_STATE_FINISHED_REPORTS_ONLY
                && mRefreshState != RefreshState.REFRESH_STATE_FAILED
                && mRefreshState != RefreshState.REFRESH_STATE_FINISHED);
    }

    /**
     * Newest first, so index 0 of a sorted list is the latest report.
     */
    private void sortReportListByMostRecent(ArrayList<Report> list) {
        Collections.sort(list, new Comparator<Report>() {
            public int compare(Report one, Report two) {
                return two.getReceived().toDate().compareTo(one.getReceived().toDate());
            }
        });
    }

    private ArrayList<Report> filterReportListForDate(ArrayList<Report> results) {
        // Returns the input list itself, not a copy, so a caller sorting the result reorders the
        // stored list.
        if(mDateFilter.isMostRecent()) {
            return results;
        }
        ArrayList<Report> filtered = new ArrayList<Report>();
        for(Report report : results) {
            if(mDateFilter.matches(report)) {
                filtered.add(report);
            }
        }
        return filtered;
    }

    /**
     * An empty result for a terminal with no reports is not cached, so a later merge that adds its
     * first list needs no invalidation here.
     */
    public ArrayList<Report> getFilteredReportsForTerminal(Terminal terminal) {
        ArrayList<Report> cached = mCache.filteredReports.get(terminal.getId());
        if(cached != null) {
            return cached;
        }

        ArrayList<Report> raw = mReports.get((long) terminal.getId());
        if(raw == null) {
            return new ArrayList<Report>();
        }

        ArrayList<Report> filtered = filterReportListForDate(raw);
        sortReportListByMostRecent(filtered);
        mCache.filteredReports.put(terminal.getId(), filtered);
        return filtered;
    }

    public Location getFilteredLocationForTerminal(Terminal terminal) {
        ArrayList<Report> reportList = getFilteredReportsForTerminal(terminal);
        // Walks reports newest first and returns the first non-null location found, or null when
        // no report carries one.
        for(Report report : reportList) {
            for(com.mivilio.api.Location location : report.getLocations()) {
                if(location != null) {
                    return LocationHelper.createLocationFromApiLocation(location);
                }
            }
        }
        return null;
    }

    public ArrayList<Report> getFilteredReportsForOrganisation(Organisation organisation) {

        ArrayList<Report> cached = mCache.filteredReportsByOrganisation.get(organisation.getId());
        if(cached != null) {
            return cached;
        }

        // Terminal lists come from getFilteredReportsForTerminal and are already sorted, but the
        // merged list must be re-sorted to interleave them by time. An empty result is cached too.
        ArrayList<Report> allReports = new ArrayList<Report>();
        for(Terminal terminal : organisation.getTerminals()) {
            allReports.addAll(getFilteredReportsForTerminal(terminal));
        }
        sortReportListByMostRecent(allReports);
        mCache.filteredReportsByOrganisation.put(organisation.getId(), allReports);
        return allReports;
    }

    public Report getLatestFilteredReportForOrganisation(Organisation organisation) {
        ArrayList<Report> allReports = getFilteredReportsForOrganisation(organisation);
        if(allReports.size() > 0) {
            return allReports.get(0);
        }
        return null;
    }

    public Report getLatestFilteredReportForTerminal(Terminal terminal) {
        ArrayList<Report> allReports = getFilteredReportsForTerminal(terminal);
        if(allReports.size() > 0) {
            return allReports.get(0);
        }
        return null;
    }

    public int getFilteredReportCount(Organisation organisation) {
        return getFilteredReportsForOrganisation(organisation).size();
    }

    public int getFilteredReportCount(Terminal terminal) {
        return getFilteredReportsForTerminal(terminal).size();
    }

    /**
     * Sorts the organisation's own terminal list in place and caches that same list. The user
     * setting picks recency of latest filtered report, with null terminals and terminals without
     * reports last, or display name order.
     */
    public ArrayList<Terminal> getSortedTerminalList(final Organisation organisation) {

        ArrayList<Terminal> cached = mCache.sortedTerminalLists.get(organisation.getId());
        if(cached != null) {
            return cached;
        }

        ArrayList<Terminal> terminals = organisation.getTerminals();
        MapSettings settings = new MapSettings(mContext);

        if(settings.getAssetSortingSetting() == true) {
            Collections.sort(terminals, new Comparator<Terminal>() {
                public int compare(Terminal one, Terminal two) {
                    if (one == null) {
                        return (two == null) ? 0 : 1;
                    } else if (two == null) {
                        return -1;
                    }

                    Report r1 = getLatestFilteredReportForTerminal(one);
                    Report r2 = getLatestFilteredReportForTerminal(two);

                    if (r1 == null) {
                        return (r2 == null) ? 0 : 1;
                    } else if (r2 == null) {
                        return -1;
                    }

                    Date d1 = r1.getReceived().toDate();
                    Date d2 = r2.getReceived().toDate();
                    return d2.compareTo(d1);
                }
            });
        } else {
            Collections.sort(terminals, new Comparator<Terminal>() {
                public int compare(Terminal one, Terminal two) {
                    return one.getDisplayName().compareTo(two.getDisplayName());
                }
            });
        }
        mCache.sortedTerminalLists.put(organisation.getId(), terminals);
        return terminals;
    }

    private boolean isAllAssetsOrg(Organisation one) {
        return (one.getId() == -1);
    }

    //TODO be smarter about not calling this while refresh might be happening?
    public ArrayList<Organisation> getSortedOrganisationList() {

        if(mCache.sortedOrganisations != null) {
            return mCache.sortedOrganisations;
        }

        MapSettings settings = new MapSettings(mContext);
        if(settings.getOrganizationSortingSetting() == true) {
            if (mOrganisations != null) {
                mCache.sortedOrganisations = new ArrayList<Organisation>(mOrganisations);
            } else {
                mCache.sortedOrganisations = new ArrayList<Organisation>();
            }
            Collections.sort(mCache.sortedOrganisations, new Comparator<Organisation>() {
                public int compare(Organisation one, Organisation two) {

                    Report r1 = getLatestFilteredReportForOrganisation(one);
                    Report r2 = getLatestFilteredReportForOrganisation(two);

                    if (r1 == null) {
                        return (r2 == null) ? 0 : 1;
                    } else if (r2 == null) {
                        return -1;
                    }

                    // special handling to always have All Assets be at the top
                    if(isAllAssetsOrg(one)){
                        return -1;
                    } else if(isAllAssetsOrg(two)){
                        return 1;
                    }

                    Date d1 = r1.getReceived().toDate();
                    Date d2 = r2.getReceived().toDate();
                    return d2.compareTo(d1);
                }
            });

        } else {
            if(mOrganisations != null) {
                mCache.sortedOrganisations = new ArrayList<Organisation>(mOrganisations);
            } else {
                mCache.sortedOrganisations = new ArrayList<Organisation>();
            }
            Collections.sort(mCache.sortedOrganisations, new Comparator<Organisation>() {
                public int compare(Organisation one, Organisation two) {
                    if (isAllAssetsOrg(one)) {
                        return -1; // one < two
                    }
                    if (isAllAssetsOrg(two)) {
                        return 1; // one > two
                    }
                    return one.getDisplayName().compareTo(two.getDisplayName());
                }
            });
        }
        return mCache.sortedOrganisations;
    }


    public Terminal getTerminal(int id) {
        return mTerminalMap.get(id);
    }

    /**
     * Linear scan of the terminal's raw list, so it also finds reports outside the current date
     * filter.
     */
    public Report getReport(long reportId, long terminalId) {
        ArrayList<Report> reportList = mReports.get(terminalId);
        if(reportList == null) {
            return null;
        }

        for(Report report : reportList) {
            if(report.getId().equals(reportId)) {
                return report;
            }
        }
        return null;
    }

    public Organisation getOrganisation(int id) {
        return mOrganisationMap.get(id);
    }

    public Organisation getOrganisation(Terminal terminal) {
        return mOrganisationMap.get(terminal.getOrganisationId());
    }

    public Terminal getReportingTerminal(Report report) {
        return getTerminal(report.getTerminalId().intValue());
    }


    /**
     * Guarded by mRefreshIsRunning so repeated enables do not post the runner twice; the first
     * refresh runs 20 seconds after enabling, not immediately.
     */
    public void setAutoRefreshEnabled(Boolean enabled) {
        if(enabled && !mRefreshIsRunning) {
            Log.i(LOG_TAG, "Enabled Auto Refresh");
            mRefreshIsRunning = true;
            mRefreshHandler.postDelayed(mRefreshRunner, REFRESH_INTERVAL_MS);

        } else if(!enabled && mRefreshIsRunning){
            Log.i(LOG_TAG, "Disabled Auto Refresh");
            mRefreshHandler.removeCallbacks(mRefreshRunner);
            mRefreshIsRunning = false;
        }
    }

    /**
     * All callbacks run from within AssetManager's load callbacks; only onEventDetected is called
     * without a try/catch around it.
     */
    public interface AssetManagerListener {
        void onPartialReportUpdateSuccess(HashMap<Long, ArrayList<Report>> newReports);
        void onRefreshStateChanged(RefreshState state);
        void onEventDetected(Report report, Type type);
    }

}
