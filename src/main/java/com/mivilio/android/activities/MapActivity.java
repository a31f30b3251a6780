/*
 * Drives the main map screen: it plots terminals and their trails on a map, shows organisation,
 * asset, report and report-detail lists, and reacts to data refreshes from the shared
 * AssetManager. onCreate sets up the action bar and the portrait sliding panel or landscape
 * sidebar, registers as the AssetManager listener and starts a refresh if no base data exists; the
 * permission check then leads to initializeMap. The map-engine callback and the
 * REFRESH_STATE_FINISHED state each set one readiness flag, and whichever arrives second lets
 * loadStepComplete rebuild the map objects and lists on the main thread. Map changes go through
 * mMapQueue, which is built with this activity as its delegate, so the delegate methods at the end
 * of the class apply markers, trails and updates to mMap. List navigation is a small state machine
 * in mListState over a stack of tagged fragments, and a 500 ms loop runs during map gestures to
 * add markers that scroll into view.
 */
package com.mivilio.android.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapOverlay;
import com.here.android.mpa.mapping.MapPolyline;
import com.here.android.mpa.mapping.MapState;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.mivilio.android.AssetManager;
import com.mivilio.android.MapQueue;
import com.mivilio.android.R;
import com.mivilio.android.enums.MapDisplayMode;
import com.mivilio.android.fragments.AssetListFragment;
import com.mivilio.android.fragments.OrganisationListFragment;
import com.mivilio.android.fragments.ReportDetailFragment;
import com.mivilio.android.fragments.ReportListFragment;
import com.mivilio.android.fragments.TPListFragment;
import com.mivilio.android.model.DateFilter;
import com.mivilio.android.model.TerminalMapItem;
import com.mivilio.android.reusableViews.CalendarDialogBuilder;
import com.mivilio.android.reusableViews.EventDialogBuilder;
import com.mivilio.android.reusableViews.ImageDialogBuilder;
import com.mivilio.android.reusableViews.SlideView;
import com.mivilio.android.utils.ConnectionDetector;
import com.mivilio.android.utils.DrawingHelper;
import com.mivilio.android.utils.LocationHelper;
import com.mivilio.android.utils.MapSettings;
import com.mivilio.android.utils.NavigationHelper;
import com.mivilio.android.utils.PersistableHashSet;
import com.mivilio.android.utils.UserSettings;
import com.mivilio.api.Organisation;
import com.mivilio.api.Report;
import com.mivilio.api.Terminal;
import com.mivilio.api.TrackPlusAuthClient;
import com.mivilio.api.TrackPlusClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.jdeferred.DoneCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Implements the listener interfaces so that AssetManager refresh events, list fragment
 * selections, calendar date picks, event dialogs, map transform callbacks and MapQueue delegate
 * requests all arrive at this one activity, which keeps the shared selection and list state in its
 * fields.
 */
public class MapActivity extends TPBaseActivity
        implements CalendarDialogBuilder.OnDateSetListener, AssetManager.AssetManagerListener,
        TerminalMapItem.TerminalMapItemListener, AssetListFragment.AssetListListener,
        ReportListFragment.ReportListListener, OrganisationListFragment.OrganisationListFragmentListener,
        TPListFragment.ListFragmentListener, MapQueue.Delegate,
        EventDialogBuilder.EventDialogListener, Map.OnTransformListener

{
    /**
     * Used by initializeMap only when no center or zoom has been stored yet. They are floats
     * because the stored values are written and read with putFloat/getFloat; on a first launch the
     * map opens at latitude 40, longitude -100, zoom 4.67.
     */
    private static final float DEFAULT_LAT = 40.0f;
    private static final float DEFAULT_LONG = -100.0f;
    private static final float DEFAULT_MAP_ZOOM = 4.67f;
    /**
     * Delay between passes of mRefreshRunner while the map is being moved, so visible markers are
     * topped up about twice a second during a gesture.
     */
    private static final int REFRESH_INTERVAL_MS = 500; // half second
    /**
     * The three request codes let onRequestPermissionsResult and onActivityResult tell the
     * permission prompt, the asset options screen and the map settings screen apart.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    private static final int REQUEST_CODE_ASSET_OPTIONS = 2;
    private static final int REQUEST_CODE_MAP_SETTINGS = 3;

    /**
     * Records which fragment is on top of the list stack. Every setListToDisplay method branches
     * on it to decide whether to push new fragments, pop back to a tagged entry or refresh the
     * fragment already shown. LIST_STATE_EMPTY holds only until the first organisation list is
     * pushed.
     */
    private enum ListState {
        LIST_STATE_EMPTY,
        LIST_STATE_ORGANISATIONS,
        LIST_STATE_ASSETS,
        LIST_STATE_REPORTS,
        LIST_STATE_REPORT_DETAIL
    }

    /**
     * Created together with mMap in the map-engine callback, so both stay null until the engine
     * initialises without error; code that queues map work must run after that point.
     */
    private MapQueue mMapQueue = null;
    private Map mMap = null;
    private AndroidXMapFragment mMapFragment = null;
    /**
     * Terminal id to map item, rebuilt on each reloadMapObjects. Selections, trail settings and
     * partial report updates look items up here, and a missing key means the terminal has no
     * plotted item.
     */
    private HashMap<Long, TerminalMapItem> mTerminalMapItems;

    private Organisation mSelectedOrganisation = null;
    private Terminal mSelectedTerminal = null;
    private Report mSelectedReport = null;
    /**
     * The item whose marker is currently highlighted; updateSelectedTerminalMapItem clears the
     * highlight on it before a new item is selected.
     */
    private TerminalMapItem mSelectedTerminalMapItem = null;
    /**
     * Non-null exactly while the refresh-failed dialog is on screen, because the dialog's dismiss
     * listener resets it; isShowingRefreshFailedDialog uses it so repeated failures do not stack
     * dialogs.
     */
    private MaterialDialog mRefreshFailedDialog = null;

    /**
     * Each popup field is non-null only while that popup is open and is reset by its dismiss
     * listener, which keeps a second tap from opening a duplicate menu.
     */
    private PopupMenu mTrailsPopupMenu = null;
    private PopupMenu mAutoCenterPopupMenu = null;

    /**
     * Terminal ids whose trails the user has hidden, persisted under the HIDDEN_TERMINAL_TRAILS
     * key so the choice survives restarts; it is emptied on logout.
     */
    private PersistableHashSet<Integer> mHiddenTerminalTrails;
    private ListState mListState = ListState.LIST_STATE_EMPTY;

    /**
     * Mirrors the stored auto-center preference; when true, selecting a terminal with reports pans
     * the map to its latest filtered location.
     */
    private boolean mShouldAutoCenter = false;
    /**
     * The two readiness flags checked by loadStepComplete: one is set by the map-engine callback,
     * the other when a full refresh finishes or base data already exists.
     */
    private boolean mapHasInitialized = false;
    private boolean reportsHaveLoaded = false;
    /**
     * Only changes in landscape, because setSideBarVisible returns early in portrait, so in
     * portrait it stays false and sidebarIsHidden reports true.
     */
    private boolean mSideBarIsDisplayed = false;

    /**
     * Every permission in this list must be granted; a single denial makes
     * onRequestPermissionsResult show a toast and finish the activity before the map is set up.
     */
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The date filter that was active before the last onDateSet. A failed refresh rolls back to it
     * and a finished refresh clears it, so it is non-null only while a date change is pending.
     */
    private DateFilter mPreviousDateFilter = null;

    /**
     * Set between onPause and onResume. While it is true reloadListViews makes no fragment changes
     * and a failed refresh does not jump to the no-connection screen.
     */
    private boolean mIsPaused = false;

    @Override
    protected void onResume()
    {
        super.onResume();
        mIsPaused = false;
    }

    @Override
    protected void onResumeFragments()
    {
        super.onResumeFragments();
        // This runs after the fragments have resumed, so the fragment transactions issued by
        // reloadListViews are made once the fragment manager is active again.
        reloadListViews();
    }

    @Override
    protected void onPause() {
        // The flag is set before anything else so that refresh callbacks arriving during the pause
        // see the activity as paused; the map position is saved so the next initializeMap reopens
        // at the same view.
        mIsPaused = true;
        storeCurrentMapLocation();
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // Reset on every creation so a recreated activity waits again for both the map and the
        // report data before reloadViews runs.
        mapHasInitialized = false;
        reportsHaveLoaded = false;
        mIsPaused = false;

        mTerminalMapItems = new HashMap<>();

        // The stored hidden-trail ids are loaded before any terminal is added, so addTerminals can
        // honour them when it decides which trails to plot.
        mHiddenTerminalTrails = new PersistableHashSet<>(this, "HIDDEN_TERMINAL_TRAILS");
        mHiddenTerminalTrails.updateFromStorage();

        // Despite the name, only the auto-center preference is read here; the map center is read
        // later inside initializeMap.
        loadCenterAndTrailsFromPrefs();
        setupActionBar();

        // Portrait shows the lists in a sliding panel with its own back button and up/down
        // buttons; landscape shows them in a sidebar opened by the watchlist button.
        if (isPortrait())
        {
            Button backButton = (Button) findViewById(R.id.assetListBackButton);
            backButton.setOnClickListener(listBackButtonClickListener);

            final SlideView slideView = (SlideView) this.findViewById(R.id.slidePanel);
            slideView.setClickToResizeEnabled(false);
            // Touch notifications stay off until the map engine has finished initialising, where
            // the callback turns them back on.
            slideView.setShouldNotifyTouchEvent(false);
            slideView.setDragView(R.id.scrollTopBar);
            // Keeps the up and down buttons consistent with the panel whenever it settles into a
            // new state, whether by drag or by button.
            slideView.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    updateSlideButtonsState(newState);
                }

                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                }
            });

            ImageButton downButton = (ImageButton) findViewById(R.id.slider_down_button);
            ImageButton upButton = (ImageButton) findViewById(R.id.slider_up_button);
            downButton.setOnClickListener(sliderUpDownClickListener);
            upButton.setOnClickListener(sliderUpDownClickListener);

            // The height is set and the buttons synced right away so the panel starts with the
            // right layout before any state change happens.
            updateSlideViewHeight();
            updateSlideButtonsState(slideView.getPanelState());
        } else {
            Button watchlistButton = (Button) findViewById(R.id.actionBar_watchlistButton);
            // Guarded because the landscape layout may lack the watchlist button, and a missing
            // view would otherwise throw.
            if (watchlistButton != null)
                watchlistButton.setOnClickListener(watchlistButtonClickListener);
        }

        // The sidebar starts closed; in portrait this call does nothing.
        setSideBarVisible(false);
        // Leads to initializeMap either at once, when every permission is already granted, or
        // after the user answers the system prompt.
        checkPermissions();
        setDateTitle(getAssetManager().getDateFilter());

        AssetManager assetManager = getAssetManager();
        // The listener is attached before any refresh starts, so every state change reaches
        // onRefreshStateChanged.
        assetManager.setListener(this);

        // When base data is already present no fetch is started and the reports count as loaded,
        // so map initialisation alone is enough for loadStepComplete to go ahead.
        if (!assetManager.hasBaseData())
            refreshAllData();
        else
            reportsHaveLoaded = true;
    }

    private void loadStepComplete()
    {
        // Called from both the map-engine callback and the finished refresh; the early returns
        // mean only the call that arrives second, with both flags set, reaches the reload.
        if (!mapHasInitialized)
            return;

        if (!reportsHaveLoaded)
            return;

        // Reload on the main thread once both the map and the reports are ready
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper so reloadViews always runs on the UI thread, whatever thread
        // made this call, and after the current callback has returned.
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        reloadViews();
                    }
                }
        );
    }

    private void reloadViews()
    {
        // The finally makes sure the lists are refreshed even when rebuilding map objects throws;
        // the exception still reaches the caller after the lists reload.
        try {
            reloadMapObjects();
        } finally {
            reloadListViews();
        }
    }

    private void reloadMapObjects()
    {
        // A reports-only refresh can finish before the map exists; in that case there is nothing
        // to plot and only the lists are reloaded.
        if (mMap == null) return;

        AssetManager assetManager = getAssetManager();

        // A copy of the current items is taken before the map is cleared so the queue can still
        // remove their markers and trails; mTerminalMapItems is refilled by
        // createMapItemForTerminal, which the delegate method addTerminals calls.
        List<TerminalMapItem> terminalMapItems =
                new ArrayList<>(mTerminalMapItems.values());
        mMapQueue.removeTerminalsAndTrails(terminalMapItems);
        mTerminalMapItems.clear();

        for (Organisation organisation : assetManager.getOrganisations())
        {
            // Organisation id -1 is not added to the map
            if (organisation.getId() != -1)
                mMapQueue.addTerminals(organisation.getTerminals());
        }
    }

    private void setImageButtonEnabled(ImageButton button, boolean enabled){
        button.setEnabled(enabled);
        // A disabled button is drawn at 40% opacity so its state is visible without a separate
        // disabled image.
        button.setAlpha(enabled ? 1.f : 0.4f);
    }

    /**
     * Collapsed enables only the up button, expanded only the down button, and anchored or any
     * in-between state enables both. Collapsing also re-applies the panel height. Landscape has no
     * slide panel, so the method returns at once.
     */
    private void updateSlideButtonsState(SlidingUpPanelLayout.PanelState newState){
        if (isLandscape()) return;
        ImageButton downButton = (ImageButton) findViewById(R.id.slider_down_button);
        ImageButton upButton = (ImageButton) findViewById(R.id.slider_up_button);

        switch (newState)
        {
            case COLLAPSED:
                updateSlideViewHeight();
                setImageButtonEnabled(downButton, false);
                setImageButtonEnabled(upButton, true);

                break;
            case EXPANDED:
                setImageButtonEnabled(downButton, true);
                setImageButtonEnabled(upButton, false);
                break;
            default:

                setImageButtonEnabled(downButton, true);
                setImageButtonEnabled(upButton, true);
                break;
        }
    }

    private void loadCenterAndTrailsFromPrefs()
    {
        SharedPreferences settings = getSharedPreferences(getResources().getString(R.string.app_sharedPreferences),0);

        boolean shouldCenter = settings.getBoolean(getResources().getString(R.string.sharedPreferenceKey_autoCenter), false);
        mShouldAutoCenter = shouldCenter;
    }

    /**
     * Pressing tints the touched button with the selected colour; releasing resets every action
     * bar tint and then dispatches on which button was released. Both return true, so the button's
     * click listener is not used; any other action returns false.
     */
    private View.OnTouchListener actionBarTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            switch (action){
                case MotionEvent.ACTION_DOWN:
                    ImageView imageView = (ImageView) view;
                    int color = ContextCompat.getColor(MapActivity.this, R.color.actionButtonSelected);
                    imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    return true;
                case MotionEvent.ACTION_UP:
                    setupActionBarHighlights();
                    handleActionBarButtonRelease(view);
                    return true;
                default:
                    return false;
            }
        }
    };

    private View.OnClickListener listBackButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            performAssetListBackAction();
        }
    };

    private View.OnClickListener watchlistButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setSideBarVisible(true);
        }
    };

    /**
     * The up button moves the panel one step up (collapsed to anchored, anchored to expanded) and
     * the down button one step down; in any other state, such as while dragging, a tap does
     * nothing.
     */
    private View.OnClickListener sliderUpDownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final SlideView slideView = (SlideView) MapActivity.this.findViewById(R.id.slidePanel);

            if (view.equals(MapActivity.this.findViewById(R.id.slider_up_button)))
            {
                switch (slideView.getPanelState()){
                    case COLLAPSED:
                        slideView.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                        break;
                    case ANCHORED:
                        slideView.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        break;
                }
                return;
            } else if (view.equals(MapActivity.this.findViewById(R.id.slider_down_button)))
            {
                switch (slideView.getPanelState()){
                    case EXPANDED:
                        slideView.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                        break;
                    case ANCHORED:
                        slideView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        break;
                }
            }
        }
    };

    /**
     * Inflates the custom action bar layout with no parent and sizes it to fill the bar, then
     * gives the five buttons a transparent background and the shared touch listener so presses
     * show only through colour filters.
     */
    private void setupActionBar()
    {
        Context context = MapActivity.this;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View actionbarView = layoutInflater.inflate(R.layout.button_action_bar, null);
        ActionBar.LayoutParams actionBarLayoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);

        getSupportActionBar().setCustomView(actionbarView, actionBarLayoutParams);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        int[] buttonResourceIds = {
                R.id.actionBar_settingsButton,
                R.id.actionBar_calendarButton,
                R.id.actionBar_trailsButton,
                R.id.actionBar_centerButton,
                R.id.actionBar_messageButton
        };

        for (int i = 0; i < buttonResourceIds.length; i++)
        {
            int resourceId = buttonResourceIds[i];
            ImageButton button = (ImageButton) actionbarView.findViewById(resourceId);

            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnTouchListener(actionBarTouchListener);
        }

        setupActionBarHighlights();
    }

    /**
     * Resolves with a client through one of three paths: the client already cached in the
     * AssetManager resolves at once; no stored credentials rejects at once; otherwise it logs in
     * with the stored credentials and caches the new client before resolving, so later calls take
     * the first path.
     */
    public Promise<TrackPlusClient, com.mivilio.api.Error, Double> checkAuthentication()
    {
        TrackPlusClient tpClient = getAssetManager().getTpClient();
        if (tpClient != null)
        {
            DeferredObject<TrackPlusClient, com.mivilio.api.Error, Double> ret = new DeferredObject<>();
            return ret.resolve(tpClient).promise();
        }

        UserSettings settings = new UserSettings(this);
        if (!settings.hasStoredLoginCredentials()){
            DeferredObject<TrackPlusClient, com.mivilio.api.Error, Double> ret = new DeferredObject<>();
            return ret.reject(new com.mivilio.api.Error("No Authenticated User")).promise();
        }

        TrackPlusAuthClient authClient = new TrackPlusAuthClient(settings.getConnectionURL());

        // Only the login path changes the progress text; the cached and no-credential paths return
        // without touching the dialog.
        updateProgress(getString(R.string.mapViewDialog_authenticating));
        return authClient
                .login(settings.getUserName(), settings.getUserPassword())
                .then(new DonePipe<TrackPlusClient, TrackPlusClient, com.mivilio.api.Error, Double>() {
                    @Override
                    public Promise<TrackPlusClient, com.mivilio.api.Error, Double> pipeDone(TrackPlusClient result) {
                        getAssetManager().setTpClient(result);
                        DeferredObject<TrackPlusClient, com.mivilio.api.Error, Double> ret = new DeferredObject<>();
                        return ret.resolve(result).promise();
                    }
                });
    }

    /**
     * Returns at once while the AssetManager is already refreshing, so repeated pulls start at
     * most one refresh. It clears reportsHaveLoaded so loadStepComplete waits for this refresh. On
     * an auth failure, an offline device goes to the no-connection screen; an online one has its
     * stored email and password deleted and must log in again.
     */
    public void refreshAllData() {
        AssetManager assetManager = getAssetManager();
        if (assetManager.isRefreshing())
            return;

        showProgress(getString(R.string.mapViewDialog_updating_title),
                getString(R.string.mapViewDialog_updating_message));
        reportsHaveLoaded = false;

        checkAuthentication()
                .then(new DoneCallback<TrackPlusClient>() {
                    @Override
                    public void onDone(TrackPlusClient result) {
                        // Progress of the refresh is reported back through onRefreshStateChanged,
                        // which updates and finally dismisses the progress dialog opened above.
                        getAssetManager().refreshAll();
                    }
                })
                .fail(new FailCallback<com.mivilio.api.Error>() {
                    @Override
                    public void onFail(com.mivilio.api.Error result) {
                        if (!ConnectionDetector.isConnected(MapActivity.this)) {
                            NavigationHelper.goToNoConnection(MapActivity.this);
                        } else {
                            UserSettings settings = new UserSettings(MapActivity.this);
                            // With the credentials deleted, a later checkAuthentication rejects
                            // unless a client is still cached in the AssetManager.
                            settings.deleteUserEmailAndPassword();
                            showLogoutDialog("Login Expired", "Sorry your session has expired.");
                        }
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so its only exit is the OK button, which logs the user out.
     */
    protected void showLogoutDialog(String title, String message){
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(getString(R.string.dialog_messageDialog_okText))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        performLogout();
                    }
                })
                .show();
    }

    /**
     * Try again starts a new refresh and cancel simply closes the dialog; either way the dismiss
     * listener clears mRefreshFailedDialog so a later failure can show it again.
     */
    protected void showRefreshFailedDialog()
    {
        mRefreshFailedDialog = new MaterialDialog.Builder(this)
                .title(getString(R.string.dialogs_refresh_failure_title))
                .content(getString(R.string.dialogs_refresh_failure_content))
                .positiveText(getString(R.string.dialogs_refresh_failure_tryAgain))
                .negativeText(getString(R.string.dialogs_refresh_failure_cancel))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                    {
                        refreshAllData();
                    }
                })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        mRefreshFailedDialog = null;
                    }
                })
                .show();
    }

    protected boolean isShowingRefreshFailedDialog()
    {
        return mRefreshFailedDialog != null;
    }

    private void showMapFailureDialog()
    {
        showErrorDialog("Map Setup Failed",
                "Sorry, the map could not be configured, your device may not be supported.");
    }

    /**
     * Each state is first forwarded to the organisation list fragment if one is shown, then
     * handled here: failure, progress text updates, a reports-only finish or a full finish.
     */
    @Override
    public void onRefreshStateChanged(AssetManager.RefreshState state)
    {
        final OrganisationListFragment fragment =
                OrganisationListFragment.findDisplayedInstance(getSupportFragmentManager());
        if (fragment != null)
            fragment.refreshStateChanged(state);

        switch (state)
        {
            case REFRESH_STATE_FAILED:
            {
                boolean connected = ConnectionDetector.isConnected(this);

                if (isDisplayingProgressDialog())
                    dismissProgress();

                // mPreviousDateFilter is set only by onDateSet, so this rollback applies only when
                // the failed refresh came from a date change, and the title goes back to the old
                // filter.
                if (mPreviousDateFilter != null)
                {
                    getAssetManager().rollbackDateFilter(mPreviousDateFilter);
                    setDateTitle(getAssetManager().getDateFilter());
                    mPreviousDateFilter = null;
                }

                // Offline while in the foreground leads to the no-connection screen with no retry
                // dialog; while paused the code falls through and shows the retry dialog instead.
                if (!connected && !mIsPaused)
                {
                    NavigationHelper.goToNoConnection(this);
                    return;
                }

                if (!isShowingRefreshFailedDialog())
                    showRefreshFailedDialog();
                break;
            }
            case REFRESH_STATE_UPDATING_BASE_DATA:
            {
                updateProgress(getString(R.string.mapViewDialog_updatingAssets));
                break;
            }
            case REFRESH_STATE_REFRESHING_REPORTS:
            {
                updateProgress(getString(R.string.mapViewDialog_refreshingReports));
                break;
            }
            // The map and lists are rebuilt directly; an exception from the rebuild is only
            // printed so the progress dialog is still dismissed.
            case REFRESH_STATE_FINISHED_REPORTS_ONLY:
            {
                try {
                    reloadViews();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                dismissProgress();
                break;
            }

            case REFRESH_STATE_FINISHED:
            {
                // Marking the reports as loaded lets loadStepComplete proceed if the map is ready;
                // the pending date change is now confirmed, so there is nothing to roll back.
                reportsHaveLoaded = true;
                mPreviousDateFilter = null;
                try {
                    loadStepComplete();
                } catch (Exception e)
                {
                    dismissProgress();
                    showMapFailureDialog();
                    return;
                }
                dismissProgress();
                break;
            }
        }
    }

    @Override
    public void onEventDetected(Report report, Report.Type eventType) {
        // The report's terminal id is converted to an int because getTerminal is looked up by int
        // id.
        Integer terminalId = report.getTerminalId().intValue();
        Terminal terminal = getAssetManager().getTerminal(terminalId.intValue());

        EventDialogBuilder eventDialogBuilder = new EventDialogBuilder(this, terminal, report, eventType);
        eventDialogBuilder.show();
    }

    public void showDatePicker()
    {
        // The current filter is passed in so the calendar opens on it; the chosen date comes back
        // through onDateSet.
        DateFilter dateFilter = getAssetManager().getDateFilter();
        CalendarDialogBuilder builder =
                new CalendarDialogBuilder(this.getSupportFragmentManager(), dateFilter);

        builder.show();
    }

    /**
     * Needs a selected terminal. It passes the terminal id and whether its trail is currently
     * shown, and the result returns through onActivityResult with REQUEST_CODE_ASSET_OPTIONS.
     */
    public void showAssetOptions()
    {
        Intent intent = new Intent(this, AssetOptionsActivity.class);
        Bundle bundle = new Bundle();
        int terminalId = mSelectedTerminal.getId();

        bundle.putInt("TERMINAL_ID_KEY", terminalId);
        bundle.putBoolean("TERMINAL_TRAIL_DISPLAYED_KEY",
                !terminalTrailIsHidden(terminalId));

        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_ASSET_OPTIONS);
    }

    // -----------------------------------------------
    //
    //     MAP RELATED METHODS
    //
    // -----------------------------------------------

    private Report getReportForMapMarker(MapMarker marker)
    {
        // A marker's description is expected to be "terminalId,reportId"; for example "12,345"
        // looks up report 345 of terminal 12. No description or any other number of parts returns
        // null, and a part that is not a number throws NumberFormatException.
        String markerDescription = marker.getDescription();
        if (markerDescription == null)
            return null;

        String[] components = markerDescription.split(",");
        if (components.length != 2)
           return null;

        long terminalId = Long.parseLong(components[0]);
        long reportId = Long.parseLong(components[1]);

        AssetManager assetManager = getAssetManager();
        return assetManager.getReport(reportId, terminalId);
    }

    /**
     * Only object selection is acted on; every other handler is empty or returns false, so the map
     * keeps its default pan, zoom, tilt and tap behaviour.
     */
    private MapGesture.OnGestureListener mMapGestureListener =
            new MapGesture.OnGestureListener() {
        @Override
        public void onPanStart() {
            // Called when the user starts a pan gesture.
        }

        @Override
        public void onPanEnd() {
            // Called when the user ends a pan gesture.
        }

        @Override
        public void onMultiFingerManipulationStart() {
            // Called when the user starts a multi-finger gesture.
        }

        @Override
        public void onMultiFingerManipulationEnd() {
            // Called when the user ends a multi-finger gesture.
        }

        @Override
        public boolean onMapObjectsSelected(List<ViewObject> objects) {
            // Each selected marker that maps to a report triggers onReportSelected on the UI
            // thread. With several markers they run in order, so the last one selected decides the
            // final list and map center.
            for (ViewObject viewObj : objects) {
                // Only MapMarkers are handled
                if (viewObj instanceof MapMarker) {
                    final Report report = getReportForMapMarker((MapMarker) viewObj);
                    if (report != null)
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onReportSelected(report);
                            }
                        });
                }
            }
            // Returning false leaves the selection event unconsumed, so the map's own handling
            // still runs.
            return false;
        }

        @Override
        public boolean onTapEvent(PointF touchPoint) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(PointF touchPoint) {
            return false;
        }

        @Override
        public void onPinchLocked() {
        }

        @Override
        public boolean onPinchZoomEvent(float scaleFactor, PointF touchPoint) {
            return false;
        }

        @Override
        public void onRotateLocked() {
        }

        @Override
        public boolean onRotateEvent(float rotateAngle) {
            return false;
        }

        @Override
        public boolean onTiltEvent(float angle) {
            return false;
        }

        @Override
        public boolean onLongPressEvent(PointF touchPoint) {
            return false;
        }

        @Override
        public void onLongPressRelease() {
            // Called when the user releases a long press.
        }

        @Override
        public boolean onTwoFingerTapEvent(PointF middlePoint) {
            return false;
        }
    };

    /**
     * The engine callback creates the map and queue, restores the saved center and zoom, registers
     * the gesture and transform listeners, shows the position indicator and applies the display
     * mode. mapHasInitialized is set even when initialisation fails, so the lists still load; with
     * mMap null, reloadMapObjects then does nothing.
     */
    private void initializeMap() {
        mMapFragment = (AndroidXMapFragment) getSupportFragmentManager().findFragmentById(
                R.id.mapfragment);
        mMapFragment.init(new OnEngineInitListener() {
            @Override
            public void onEngineInitializationCompleted(OnEngineInitListener.Error error) {
                if (error == OnEngineInitListener.Error.NONE) {
                    // A queue left from an earlier initialisation is cleared before it is
                    // replaced, so its pending work is not applied to the new map.
                    if (mMapQueue != null)
                        mMapQueue.clear();

                    mMap = mMapFragment.getMap();
                    mMapQueue = new MapQueue(mMap, MapActivity.this);

                    // Map is initialised!
                    mMap.setProjectionMode(Map.Projection.MERCATOR);

                    SharedPreferences settings = getSharedPreferences(getResources().getString(R.string.app_sharedPreferences),0);
                    // Values are stored as floats by storeCurrentMapLocation; when a key is
                    // missing the defaults above apply.
                    double lat = settings.getFloat(getString(R.string.sharedPreferenceKey_mapCenterLat), DEFAULT_LAT);
                    double lng = settings.getFloat(getString(R.string.sharedPreferenceKey_mapCenterLong), DEFAULT_LONG);
                    double zoom = settings.getFloat(getString(R.string.sharedPreferenceKey_mapZoom), DEFAULT_MAP_ZOOM);

                    GeoCoordinate defaultCenter = new GeoCoordinate(lat, lng, 0);
                    mMap.setCenter(defaultCenter, Map.Animation.NONE);
                    mMap.setZoomLevel(zoom);

                    // A NullPointerException while registering the gesture listener is logged and
                    // setup goes on, leaving a map without marker selection rather than no map.
                    try {
                        mMapFragment.getMapGesture().addOnGestureListener(mMapGestureListener, 1, true);
                        System.out.println("Added map gesture listener");
                    }catch (NullPointerException npe){
                        Log.e(npe.getClass().getName(),npe.getMessage(),npe);
                    }

                    // Transform callbacks drive the marker refresh loop through
                    // onMapTransformStart and onMapTransformEnd.
                    mMap.addTransformListener(MapActivity.this);

                    mMap.getPositionIndicator().setVisible(true);
                    updateMapMode();
                } else {
                    System.out.println("ERROR: Cannot initialize Map Fragment");
                }
                mapHasInitialized = true;

                // The map may be the second of the two readiness steps; if reloading then throws,
                // the user sees the map failure dialog instead of a crash.
                try {
                    loadStepComplete();
                } catch (Exception e)
                {
                    e.printStackTrace();
                    showMapFailureDialog();
                }

                // Turns back on the panel touch notifications that onCreate disabled, now that the
                // map can take touches.
                SlideView slideView = (SlideView) MapActivity.this.findViewById(R.id.slidePanel);
                if (slideView != null)
                    slideView.setShouldNotifyTouchEvent(true);
            }
        });
    }

    /**
     * Adds the markers of items not yet on the map whose position now falls inside the visible
     * bounding box. Each is flagged before it is queued so the next pass skips it. Markers that
     * leave the view are not removed here.
     */
    private void updatedPlottedTerminalMarkers()
    {
        if (mTerminalMapItems == null)
            return;

        GeoBoundingBox boundingBox = mMap.getBoundingBox();
        Collection<TerminalMapItem> terminalsToBeAdded = new ArrayList<>();

        for (TerminalMapItem mapItem : mTerminalMapItems.values())
        {
            if (mapItem.markerIsAddedToMap())
                continue;

            boolean markerInBoundingBox = terminalMarkerIsInBoundingBox(mapItem, boundingBox);
            if (!markerInBoundingBox)
                continue;

            mapItem.setMarkerIsAddedToMap(true);
            terminalsToBeAdded.add(mapItem);
        }

        if (terminalsToBeAdded.size() > 0)
            mMapQueue.addTerminalMarkers(terminalsToBeAdded);
    }

    /**
     * Created on the thread that builds the activity, so mRefreshRunner runs on that thread's
     * looper.
     */
    private Handler mMarkerRefreshHandler = new Handler();
    private boolean mMarkerRefreshIsRunning = false;

    /**
     * Reschedules itself in a finally block, so the loop keeps going even when a pass throws; only
     * removeCallbacks in setMarkerRefreshEnabled stops it.
     */
    Runnable mRefreshRunner = new Runnable() {
        @Override
        public void run() {
            try {
                updatedPlottedTerminalMarkers();
            } finally {
                mMarkerRefreshHandler.postDelayed(mRefreshRunner, REFRESH_INTERVAL_MS);
            }
        }
    };

    /**
     * The running flag makes start and stop idempotent; without it a second start would post the
     * runnable twice and double the refresh rate.
     */
    public void setMarkerRefreshEnabled(Boolean shouldRefresh)
    {
        if(shouldRefresh && !mMarkerRefreshIsRunning) {
            mMarkerRefreshIsRunning = true;
            mMarkerRefreshHandler.postDelayed(mRefreshRunner, REFRESH_INTERVAL_MS);
        } else if (!shouldRefresh && mMarkerRefreshIsRunning){
            mMarkerRefreshHandler.removeCallbacks(mRefreshRunner);
            mMarkerRefreshIsRunning = false;
        }
    }

    /**
     * The loop runs only while the map is moving, so markers appear during long pans instead of
     * only at the end.
     */
    @Override
    public void onMapTransformStart() {
        setMarkerRefreshEnabled(true);
    }

    @Override
    public void onMapTransformEnd(MapState mapState) {
        // The loop stops first, then one final pass runs at once, so markers for the final view
        // appear without waiting up to 500 ms.
        setMarkerRefreshEnabled(false);
        updatedPlottedTerminalMarkers();
    }

    /**
     * Center and zoom are stored as floats, which keep about seven significant digits. commit
     * writes synchronously, so the values are on disk before the pause or save finishes.
     */
    private void storeCurrentMapLocation() {
        if(mMap == null) {
            return;
        }
        GeoCoordinate center = mMap.getCenter();

        double zoomLevel = mMap.getZoomLevel();

        SharedPreferences settings = MapActivity.this.getSharedPreferences(getResources().getString(R.string.app_sharedPreferences),0);
        SharedPreferences.Editor editor = settings.edit();

        editor.putFloat(this.getString(R.string.sharedPreferenceKey_mapCenterLat), (float)center.getLatitude());
        editor.putFloat(this.getString(R.string.sharedPreferenceKey_mapCenterLong), (float)center.getLongitude());
        editor.putFloat(this.getString(R.string.sharedPreferenceKey_mapZoom), (float)zoomLevel);

        editor.commit();
    }

    /**
     * The synchronous path adds the overlay directly and flags it. The queued path flags
     * the item before queueing so it is not queued twice.
     */
    private void addTerminalMarkerIfWithinBounds(final TerminalMapItem mapItem, boolean addSynchronously)
    {
        // An item already flagged as on the map is left alone, which keeps its overlay from being
        // added twice.
        boolean alreadyOnMap = mapItem.markerIsAddedToMap();

        if (alreadyOnMap)
            return;

        // Only markers inside the current view are added; the others stay unflagged so the refresh
        // loop can add them once they scroll into view.
        GeoBoundingBox boundingBox = mMap.getBoundingBox();
        boolean markerInBoundingBox = terminalMarkerIsInBoundingBox(mapItem, boundingBox);

        if (!markerInBoundingBox)
            return;

        // The synchronous path is used from inside executeSynchronized; the queued path is used
        // from the delegate updateTrails.
        if (addSynchronously)
        {
            MapOverlay mapOverlay = mapItem.getMapMarker();
            mapItem.setMarkerIsAddedToMap(true);
            if (mapOverlay != null)
                mMap.addMapOverlay(mapOverlay);
        } else {
            List<TerminalMapItem> items = Collections.singletonList(mapItem);
            mapItem.setMarkerIsAddedToMap(true);

            mMapQueue.addTerminalMarkers(items);
        }
    }

    /**
     * Returns false when the item has no marker overlay, so such items are never flagged or
     * queued.
     */
    private boolean terminalMarkerIsInBoundingBox(TerminalMapItem mapItem, GeoBoundingBox boundingBox)
    {
        MapOverlay mapOverlay = mapItem.getMapMarker();
        if (mapOverlay == null)
            return false;

        GeoCoordinate position = mapOverlay.getCoordinate();
        return boundingBox.contains(position);
    }

    /**
     * Does nothing unless the item is flagged as on the map; clearing the flag afterwards lets the
     * item be added again later.
     */
    private void removeTerminalMarkerFromMap(TerminalMapItem mapItem)
    {
        boolean alreadyOnMap = mapItem.markerIsAddedToMap();
        if (!alreadyOnMap)
            return;

        MapOverlay mapMarker = mapItem.getMapMarker();
        if (mapMarker == null) return;

        mMap.removeMapOverlay(mapMarker);
        mapItem.setMarkerIsAddedToMap(false);
    }

    /**
     * Clears the highlight on the previous item, then highlights the new one and swaps its overlay
     * inside executeSynchronized so the new look is drawn. The marker is re-added only if it is in
     * view; otherwise it stays unflagged until the refresh loop adds it. Passing null just clears
     * the selection.
     */
    private void updateSelectedTerminalMapItem(final TerminalMapItem item)
    {
        TerminalMapItem currentItem = mSelectedTerminalMapItem;
        if (currentItem != null)
            currentItem.setMarkerSelected(false);

        mSelectedTerminalMapItem = item;
        if (item == null) return;

        try {
            item.setMarkerSelected(true);

            mMap.executeSynchronized(new Runnable() {
                @Override
                public void run() {
                    removeTerminalMarkerFromMap(item);
                    addTerminalMarkerIfWithinBounds(item, true);
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A marker tap goes through the same onTerminalSelected path as a list tap, using the
     * terminal's owning organisation.
     */
    private void selectTerminalMapObjectFromMap(TerminalMapItem mapItem){
        AssetManager assetManager = getAssetManager();
        Terminal terminal = mapItem.getTerminal();
        Organisation organisation = assetManager.getOrganisation(terminal);
        onTerminalSelected(organisation, terminal);
    }

    // -----------------------------------------
    //
    // ACTION BUTTON SETUP
    //
    // -----------------------------------------

    private void setupActionBarHighlights()
    {
        ((ImageView)findViewById(R.id.actionBar_trailsButton)).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        // The icon shows whether auto-center is on (locked location icon) or off.
        ImageView autocenterButton = (ImageView)findViewById(R.id.actionBar_centerButton);
        if (mShouldAutoCenter)
            autocenterButton.setImageResource(R.drawable.locationlock);
        else
            autocenterButton.setImageResource(R.drawable.location);
        setImageViewTint(autocenterButton, Color.WHITE);

        setImageViewTint((ImageView)findViewById(R.id.actionBar_calendarButton), Color.WHITE);
        setImageViewTint((ImageView)findViewById(R.id.actionBar_settingsButton), Color.WHITE);
    }

    /**
     * Updates and saves the hidden-trail set for one terminal, then plots or removes that
     * terminal's trail. If no item exists for the id, only the stored set changes, since plot and
     * remove ignore null.
     */
    private void configureTrailPlottingForTerminal(int terminalId, boolean showTrails)
    {
        TerminalMapItem item = mTerminalMapItems.get((long)terminalId);
        if (showTrails) {
            mHiddenTerminalTrails.remove(terminalId);
            plotTrailsForTerminal(item);
        } else {
            mHiddenTerminalTrails.add(terminalId);
            removeTrailsForTerminal(item);
        }

        mHiddenTerminalTrails.saveToStorage();
    }

    /**
     * Turning all trails on clears the stored set; turning them off adds every current terminal id
     * and saves. Then each current item has its trail plotted or removed to match.
     */
    private void configureTrailPlotting(boolean showTrails)
    {
        if (showTrails){
            mHiddenTerminalTrails.clearStorage();
        } else {
            for (TerminalMapItem item : mTerminalMapItems.values()){
                mHiddenTerminalTrails.add(item.terminalId.intValue());
            }
            mHiddenTerminalTrails.saveToStorage();
        }

        for (TerminalMapItem item : mTerminalMapItems.values())
        {
            if (showTrails)
            {
                plotTrailsForTerminal(item);
            } else {
                removeTrailsForTerminal(item);
            }
        }
    }

    private boolean terminalTrailIsHidden(TerminalMapItem item)
    {
        return terminalTrailIsHidden(item.terminalId.intValue());
    }

    private boolean terminalTrailIsHidden(int terminalId)
    {
        return mHiddenTerminalTrails.contains(terminalId);
    }

    /**
     * Builds the item from the terminal's filtered reports and filtered location and stores it
     * under its terminal id, replacing any item already stored under that id.
     */
    private TerminalMapItem createMapItemForTerminal(Terminal terminal)
    {
        AssetManager assetManager = getAssetManager();
        ArrayList<Report> reports = assetManager.getFilteredReportsForTerminal(terminal);
        Location location = assetManager.getFilteredLocationForTerminal(terminal);
        TerminalMapItem mapItem =
                new TerminalMapItem(this, this, terminal, reports, location);

        mTerminalMapItems.put(mapItem.terminalId, mapItem);
        return mapItem;
    }

    private void setImageViewTint(ImageView view, int tintColor)
    {
        // MULTIPLY with white leaves the icon's colours as they are, while a grey tint darkens it,
        // which is how disabled buttons look.
        view.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * When every permission is already granted it calls onRequestPermissionsResult itself with an
     * all-granted result array, so both cases reach initializeMap through one path.
     */
    protected void checkPermissions(){
        List<String> permissionsToRequest = new ArrayList<String>();

        for (String permission : REQUIRED_SDK_PERMISSIONS){
            int check = ContextCompat.checkSelfPermission(this, permission);
            if (check != PackageManager.PERMISSION_GRANTED){
                permissionsToRequest.add(permission);
            }
        }

        if(!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    REQUEST_CODE_ASK_PERMISSIONS);
        } else {
            int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(
                    REQUEST_CODE_ASK_PERMISSIONS, REQUIRED_SDK_PERMISSIONS,
                    grantResults);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode){
            case REQUEST_CODE_ASK_PERMISSIONS:
            {
                // Results are checked from last to first; the first denial found shows a toast,
                // finishes the activity and returns before initializeMap.
                for (int index = permissions.length - 1; index >= 0; --index) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Required permission '" + permissions[index]
                                + "' not granted, exiting", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                }
                initializeMap();
                break;
            }
        }
    }

    // ----------------------------------------------------
    //
    // SIDEBAR AND LIST METHODS
    //
    // ----------------------------------------------------

    private Boolean sidebarIsHidden(){
        // In portrait the flag never changes from false, so this always reports hidden there.
        return !mSideBarIsDisplayed;
    }

    /**
     * Portrait writes to the slider title and landscape to the action bar title. With the
     * landscape sidebar closed the text is stored but kept hidden, ready for setSideBarVisible to
     * show it; a null title hides the view.
     */
    private void setListTitle(String text){
        TextView view;
        if (isPortrait()){
            view = (TextView)findViewById(R.id.text_slider_title);
        } else {
            view = (TextView)findViewById(R.id.actionBar_listTitle);
        }

        if (isLandscape() && sidebarIsHidden()){
            view.setText(text);
            view.setVisibility(View.GONE);
            return;
        } else if(text == null){
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    private void setDateTitle(DateFilter dateFilter)
    {
        // Only the landscape layout has a date label.
        if (isPortrait()) return;

        TextView dateText = (TextView)findViewById(R.id.text_watchlist_date);
        String value = dateFilter.describe();

        dateText.setText(value);
    }

    private void setListBackButtonVisible(Boolean shouldShow){
        System.out.println("List Update! Should I show backButton: " + (shouldShow ? "YES" : "NO"));

        // Portrait toggles the panel's own back button; landscape uses the action bar up arrow,
        // and only while the sidebar is open.
        if (isPortrait()){
            Button backButton = (Button)findViewById(R.id.assetListBackButton);
            int visibility = shouldShow ? View.VISIBLE : View.GONE;
            backButton.setVisibility(visibility);
        } else {
            ActionBar actionBar = getSupportActionBar();
            if (mSideBarIsDisplayed){
                actionBar.setDisplayHomeAsUpEnabled(shouldShow);
            } else {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    /**
     * Landscape only: the list container and the watchlist button swap visibility, and the up
     * arrow and list title follow the sidebar state.
     */
    private void setSideBarVisible(Boolean shouldDisplay)
    {
        if (isPortrait()) return;

        mSideBarIsDisplayed = shouldDisplay;

        LinearLayout listContainer = (LinearLayout) findViewById(R.id.listContainer);
        listContainer.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);

        Button watchlistButton = (Button) findViewById(R.id.actionBar_watchlistButton);
        watchlistButton.setVisibility(shouldDisplay ? View.GONE : View.VISIBLE);

        setListBackButtonVisible(shouldDisplay);

        TextView text = (TextView)findViewById(R.id.actionBar_listTitle);
        text.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
    }

    /**
     * Records the new state and then updates the title, the back control and the panel height to
     * match.
     */
    private void setListState(ListState state, Boolean isVisible, String listTitle){
        mListState = state;
        setListTitle(listTitle);
        setListBackButtonVisible(isVisible);
        updateSlideViewHeight();
    }

    /**
     * Uses the fragment's own tag both as its fragment tag and as its back-stack name.
     */
    private void addDynamicFragment(TPListFragment listFragment){
        addDynamicFragment(listFragment, listFragment.getFragmentTag());
    }

    /**
     * Each fragment is added on top rather than replacing the one below, and it is pushed with its
     * tag as the back-stack name, so popBackStack(tag, 0) later returns to it while keeping it.
     * commitAllowingStateLoss lets the change commit even after the state has been saved.
     */
    private void addDynamicFragment(Fragment listFragment, String fragmentTag){
        Log.i("Map Activity", "Adding Fragment " + fragmentTag);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.companyListContainer, listFragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commitAllowingStateLoss();
    }

    /**
     * Already on organisations only refreshes the list; any deeper state pops back to the entry
     * named ORG_LIST_FRAG and refreshes it; the empty state pushes the first organisation list.
     * All selections are cleared and the message button is disabled. Back and the title are shown
     * only in landscape, where back closes the sidebar.
     */
    private void setListToDisplayOrganisations() {
        if (mListState == ListState.LIST_STATE_ORGANISATIONS) {
            OrganisationListFragment organisationListFragment =
                    OrganisationListFragment.findDisplayedInstance(getSupportFragmentManager());
            if (organisationListFragment != null)
                organisationListFragment.refreshList();

        } else if (mListState != ListState.LIST_STATE_EMPTY) {
            getSupportFragmentManager().popBackStack("ORG_LIST_FRAG", 0);
            OrganisationListFragment organisationListFragment =
                    OrganisationListFragment.findDisplayedInstance(getSupportFragmentManager());
            if (organisationListFragment != null)
                organisationListFragment.refreshList();
        } else {
            OrganisationListFragment listFrag = OrganisationListFragment.newInstance(getAssetManager());
            addDynamicFragment(listFrag);
        }

        mSelectedOrganisation = null;
        mSelectedTerminal = null;
        mSelectedReport = null;

        updateMessageButtonState(false);
        setListState(ListState.LIST_STATE_ORGANISATIONS, isLandscape(), isPortrait() ? null : "Organisations");
    }

    private void setListToDisplayOrganisationTerminals(
            Organisation organisation, Terminal terminal)
    {
        // From organisations an asset list is pushed; from assets the shown list is refreshed;
        // from reports or details the stack is popped to ASSET_LIST_FRAG and refreshed. In the
        // empty state no fragment changes.
        switch(mListState)
        {
            case LIST_STATE_ORGANISATIONS:
            {
                AssetListFragment listFrag = AssetListFragment.newInstance(getAssetManager(), organisation, terminal);
                addDynamicFragment(listFrag);
                break;
            }
            case LIST_STATE_ASSETS:
            {
                AssetListFragment assetListFragment =
                        AssetListFragment.findDisplayedInstance(getSupportFragmentManager());
                if (assetListFragment != null)
                    assetListFragment.refreshList(organisation, terminal);
                break;
            }
            case LIST_STATE_REPORTS:
            case LIST_STATE_REPORT_DETAIL:
            {
                getSupportFragmentManager().popBackStack("ASSET_LIST_FRAG", 0);
                AssetListFragment assetListFragment =
                        AssetListFragment.findDisplayedInstance(getSupportFragmentManager());
                if (assetListFragment != null)
                    assetListFragment.refreshList(organisation, terminal);
                break;
            }
            default:
                break;
        }

        mSelectedOrganisation = organisation;
        mSelectedTerminal = terminal;
        mSelectedReport = null;

        // The message button needs a selected terminal, because showAssetOptions reads
        // mSelectedTerminal.
        updateMessageButtonState(terminal != null);

        // The title is the terminal's name when one is selected, else "Assets" in landscape, and
        // none in portrait.
        String title = null;
        if(!isPortrait()) title = "Assets";
        if (terminal != null) title = terminal.getDisplayName();

        setListState(ListState.LIST_STATE_ASSETS, true, title);
    }

    private void setListToDisplayTerminalReports(Organisation organisation, Terminal terminal,
                                                 Report report){
        // With no terminal there is no report list to show, so neither the list nor the state
        // changes.
        if (terminal == null) return;

        switch (mListState){
            // From organisations the asset list for the whole organisation is pushed under the
            // report list, so back steps to the assets before the organisations.
            case LIST_STATE_ORGANISATIONS:
            {
                AssetListFragment listFrag = AssetListFragment.newInstance(getAssetManager(), organisation, null);
                addDynamicFragment(listFrag);

                ReportListFragment reportListFragment = ReportListFragment.newInstance(
                        getAssetManager(), terminal, report);
                addDynamicFragment(reportListFragment);
                break;
            }
            case LIST_STATE_ASSETS:
            {
                ReportListFragment reportListFragment = ReportListFragment.newInstance(
                        getAssetManager(), terminal, report);
                addDynamicFragment(reportListFragment);
                break;
            }
            case LIST_STATE_REPORTS:
            case LIST_STATE_REPORT_DETAIL:
            {
                // Returning from a report detail pops to REPORT_LIST_FRAG and refreshes that list
                // with the given report.
                getSupportFragmentManager().popBackStack("REPORT_LIST_FRAG", 0);
                ReportListFragment reportListFragment =
                        ReportListFragment.findDisplayedInstance(getSupportFragmentManager());
                if (reportListFragment != null)
                    reportListFragment.refreshList(terminal, report);
                break;
            }
            default: break;
        }

        mSelectedTerminal = terminal;
        mSelectedOrganisation = organisation;
        mSelectedReport = report;

        updateMessageButtonState(true);

        setListState(ListState.LIST_STATE_REPORTS, true, terminal.getDisplayName());
    }

    private void setListToDisplayReportDetails(Report report)
    {
        // Resolves the terminal and its organisation from the report and returns without change if
        // either is missing. It pushes any asset or report list missing below the detail so back
        // walks up one level at a time; in the detail state the shown detail is updated in place.
        if(report == null) return;

        AssetManager assetManager = getAssetManager();
        Terminal terminal = assetManager.getReportingTerminal(report);
        if (terminal == null)
            return;
        Organisation organisation = assetManager.getOrganisation(terminal.getOrganisationId().intValue());

        if (terminal == null || organisation == null)
            return;

        switch (mListState){
            case LIST_STATE_ORGANISATIONS:
                AssetListFragment listFrag = AssetListFragment.newInstance(getAssetManager(), organisation, null);
                addDynamicFragment(listFrag);

                ReportListFragment reportListFragment = ReportListFragment.newInstance(getAssetManager(), terminal, null);
                addDynamicFragment(reportListFragment);

                ReportDetailFragment reportDetailFragment = ReportDetailFragment.newInstance(terminal, report);
                addDynamicFragment(reportDetailFragment, reportDetailFragment.getFragmentTag());

                break;
            case LIST_STATE_ASSETS:
                ReportListFragment reportListFragment2 = ReportListFragment.newInstance(getAssetManager(), terminal, null);
                addDynamicFragment(reportListFragment2);

                ReportDetailFragment reportDetailFragment2 = ReportDetailFragment.newInstance(terminal, report);
                addDynamicFragment(reportDetailFragment2, reportDetailFragment2.getFragmentTag());
                break;
            case LIST_STATE_REPORTS:
                ReportDetailFragment reportDetailFragment3 = ReportDetailFragment.newInstance(terminal, report);
                addDynamicFragment(reportDetailFragment3, reportDetailFragment3.getFragmentTag());
                break;
            case LIST_STATE_REPORT_DETAIL:
                ReportDetailFragment reportDetailFragment4 =
                        ReportDetailFragment.findDisplayedInstance(getSupportFragmentManager());
                if (reportDetailFragment4 != null)
                    reportDetailFragment4.updateReport(report);
                break;
            default:
                break;
        }

        mSelectedTerminal = terminal;
        mSelectedOrganisation = organisation;
        mSelectedReport = report;

        updateMessageButtonState(true);

        setListState(ListState.LIST_STATE_REPORT_DETAIL, true, "Report Details");
    }

    @Override
    public void onListPullToRefresh()
    {
        // A pull-to-refresh in any list starts a full refresh, which returns at once if one is
        // already running.
        refreshAllData();
    }

    // ----------------------------------------------------
    //
    // ASSET LIST LISTENER METHODS
    //
    // ----------------------------------------------------

    @Override
    public void onOrganisationSelected(Organisation organisation){
        // Picking an organisation shows its terminals with none selected.
        setListToDisplayOrganisationTerminals(organisation, null);
    }

    @Override
    public void onTerminalSelected(Organisation organisation, Terminal terminal)
    {
        // Highlights the terminal's marker, then shows the asset list with this terminal selected
        // when it has no filtered reports, or its report list otherwise. With auto-center on and a
        // filtered location known, the map pans there and the new position is saved.
        AssetManager assetManager = getAssetManager();
        boolean hasStandardReports =
                assetManager.getFilteredReportsForTerminal(terminal).size() != 0;

        ArrayList<Report> reports = assetManager.getFilteredReportsForTerminal(terminal);
        TerminalMapItem mapItem = mTerminalMapItems.get(terminal.getId().longValue());
        updateSelectedTerminalMapItem(mapItem);

        if (reports == null || reports.size() == 0)
        {
            setListToDisplayOrganisationTerminals(organisation, terminal);
            return;
        }

        setListToDisplayTerminalReports(organisation, terminal, null);

        if (mShouldAutoCenter == false || !hasStandardReports) return;
        Location location = assetManager.getFilteredLocationForTerminal(terminal);
        if (location == null) return;

        GeoCoordinate center = new GeoCoordinate(location.getLatitude(), location.getLongitude(), location.getAltitude());
        mMap.setCenter(center, Map.Animation.LINEAR);
        storeCurrentMapLocation();
    }

    // ----------------------------------------------------
    //
    // REPORT LIST LISTENER METHODS
    //
    // ----------------------------------------------------

    @Override
    public void onReportSelected(Report report)
    {
        // The selection is recorded even for null, which then returns without other changes.
        mSelectedReport = report;
        if(report == null) return;

        Location reportLocation = null;

        // Only the first non-null location is used to center the map; a report with none leaves
        // the map where it is.
        for (com.mivilio.api.Location loc : report.getLocations())
        {
            if (loc != null)
            {
                reportLocation = LocationHelper.createLocationFromApiLocation(loc);
                break;
            }
        }

        if (reportLocation != null){
            // A failure while centering is printed and skipped so that the list and selection
            // still update.
            try {
                GeoCoordinate center = new GeoCoordinate(
                        reportLocation.getLatitude(),
                        reportLocation.getLongitude(),
                        0.0f
                );

                mMap.setCenter(center, Map.Animation.LINEAR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AssetManager assetManager = getAssetManager();
        Terminal terminal = assetManager.getReportingTerminal(report);
        Organisation organisation = assetManager.getOrganisation(terminal);

        TerminalMapItem mapItem = mTerminalMapItems.get(terminal.getId().longValue());
        updateSelectedTerminalMapItem(mapItem);

        // A report with note text opens the detail view; an empty or null note shows the
        // terminal's report list with this report selected instead.
        String note = report.getText();
        if (note != null && note.length() > 0)
        {
            setListToDisplayReportDetails(report);
        } else {
            setListToDisplayTerminalReports(organisation, terminal, report);
        }

        // Reports of the image event type also open the image in a dialog.
        if (report.getEventTypes().contains(Report.Type.IMAGE)){
            ImageDialogBuilder IDB = new ImageDialogBuilder(getSupportFragmentManager(), getBaseContext(), report.getImage());
            IDB.show();
        }
    }

    @Override
    public void onShowEventClicked(Report eventReport)
    {
        onReportSelected(eventReport);
    }

    /**
     * Portrait only: sets the collapsed panel height to 145 dp, converted to pixels for the
     * device.
     */
    private void updateSlideViewHeight(){
        if (!isPortrait()) return;
        SlideView slideView = (SlideView)findViewById(R.id.slidePanel);
        if(slideView == null) return;

        slideView.setPanelHeight(DrawingHelper.convertDpToPixel(145.0f, this));
    }

    // ----------------------------------------------------
    //
    // ACTIVITY METHODS
    //
    // ----------------------------------------------------

    private void performAssetListBackAction()
    {
        // Moves the list up one level: organisations closes the sidebar, assets returns to
        // organisations, reports returns to the asset list and clears the marker highlight,
        // details returns to the report list. The empty state does nothing.
        switch (mListState){
            case LIST_STATE_ORGANISATIONS:
                setSideBarVisible(false);
                break;
            case LIST_STATE_ASSETS:
                setListToDisplayOrganisations();
                break;
            case LIST_STATE_REPORTS:
                setListToDisplayOrganisationTerminals(mSelectedOrganisation, null);
                updateSelectedTerminalMapItem(null);
                break;
            case LIST_STATE_REPORT_DETAIL:
                setListToDisplayTerminalReports(mSelectedOrganisation, mSelectedTerminal, null);
                break;
        }
    }

    private void reloadListViews()
    {
        // Skipped while paused so no fragment changes are made in the background;
        // onResumeFragments calls it again on return.
        if (mIsPaused) return;

        // Re-runs the current state's display method with the current selection so the shown
        // fragments refresh their data. The default falls into the organisation case, so the empty
        // state pushes the first organisation list.
        switch (mListState){
            default:
            case LIST_STATE_ORGANISATIONS:
                setListToDisplayOrganisations();
                break;
            case LIST_STATE_ASSETS:
                setListToDisplayOrganisationTerminals(mSelectedOrganisation, mSelectedTerminal);
                break;
            case LIST_STATE_REPORTS:
                setListToDisplayTerminalReports(mSelectedOrganisation, mSelectedTerminal, mSelectedReport);
                break;
            case LIST_STATE_REPORT_DETAIL:
                setListToDisplayReportDetails(mSelectedReport);
                break;
        }
    }

    // Popup Menu
    private void showTrailSettingsPopup(View actionBarButton)
    {
        // The chosen item is told apart by its title: only the "on" title turns all trails on, and
        // any other item turns them all off.
        if (mTrailsPopupMenu != null)
            return;

        PopupMenu popup = new PopupMenu(this, actionBarButton);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_trails_popup, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String title = menuItem.getTitle().toString();
                Boolean trailsShouldDisplay = false;

                if (title.equals(getResources().getString(R.string.trailsPopup_on))) {
                    trailsShouldDisplay = true;
                }

                configureTrailPlotting(trailsShouldDisplay);
                return true;
            }
        });

        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {
                mTrailsPopupMenu = null;
            }
        });

        mTrailsPopupMenu = popup;
        popup.show();
    }

    /**
     * The checked item shows the current setting. Choosing one sets the flag, saves it with apply,
     * which writes in the background, and swaps the button icon. A title matching neither option
     * leaves the flag unchanged.
     */
    private void showAutoCenterPopup(View actionBarButton){
        if (mAutoCenterPopupMenu != null)
            return;

        PopupMenu popup = new PopupMenu(this, actionBarButton);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_center_popup, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                SharedPreferences settings = MapActivity.this.getSharedPreferences(getResources().getString(R.string.app_sharedPreferences),0);
                SharedPreferences.Editor editor = settings.edit();
                String KEY = getResources().getString(R.string.sharedPreferenceKey_autoCenter);

                menuItem.setChecked(true);
                String title = menuItem.getTitle().toString();

                if (title.equals(getResources().getString(R.string.autoCenterPopup_on))) {
                    mShouldAutoCenter = true;
                    editor.putBoolean(KEY, true);
                } else if (title.equals(getResources().getString(R.string.autoCenterPopup_off))) {
                    mShouldAutoCenter = false;
                    editor.putBoolean(KEY, false);
                }

                editor.apply();
                ImageView center = (ImageView)findViewById(R.id.actionBar_centerButton);
                center.setImageResource(mShouldAutoCenter ? R.drawable.locationlock : R.drawable.location);

                return true;
            }
        });

        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {
                System.out.println("Dismissing");
                mAutoCenterPopupMenu = null;
            }
        });

        int id = (mShouldAutoCenter) ? R.id.onItem : R.id.offItem;
        Menu menu = popup.getMenu();
        MenuItem common = menu.findItem(id);
        common.setChecked(true);

        mAutoCenterPopupMenu = popup;
        popup.show();
    }

    /**
     * The released view is compared with each action bar button in turn, and the first match
     * decides the action.
     */
    private void handleActionBarButtonRelease(View view){
        if (view.equals(findViewById(R.id.actionBar_settingsButton))){
            Intent settingsIntent = new Intent(this, MapSettingsActivity.class);
            startActivityForResult(settingsIntent, REQUEST_CODE_MAP_SETTINGS);
        } else if (view.equals(findViewById(R.id.actionBar_calendarButton))){
            showDatePicker();
        } else if (view.equals(findViewById(R.id.actionBar_trailsButton))){
            showTrailSettingsPopup(view);
        } else if (view.equals(findViewById(R.id.actionBar_centerButton))){
            showAutoCenterPopup(view);
        } else if (view.equals(findViewById(R.id.actionBar_messageButton))){
            showAssetOptions();
        }
    }

    /**
     * Enabled shows a white tint; disabled uses a fixed grey tint and ignores taps. Returns early
     * if the layout has no message button.
     */
    public void updateMessageButtonState(boolean enableButton)
    {
        ImageView view =  (ImageView) findViewById(R.id.actionBar_messageButton);
        if (view == null) return;

        if(enableButton) {
            view.setEnabled(true);
            setImageViewTint(view, Color.WHITE);
        } else {
            view.setEnabled(false);
            setImageViewTint(view, 0xFFAAAAAA);
        }
    }

    @Override
    public void onDateSet(DateFilter filter)
    {
        // The old filter is kept so a failed refresh can roll back to it. The progress dialog
        // opened here is dismissed when onRefreshStateChanged sees a finished or failed state.
        mPreviousDateFilter = getAssetManager().getDateFilter();
        getAssetManager().updateDateFilter(filter);

        setDateTitle(filter);
        showProgress(getString(R.string.mapViewDialog_updatingReports_title),
                getString(R.string.mapViewDialog_updatingReports_message));
    }

    /**
     * Rebuilds the current date filter in the time zone from the map settings: a most-recent
     * filter stays most-recent, and any other filter keeps its filter date, re-expressed in the
     * new zone. The result goes through onDateSet like a calendar pick.
     */
    private void onSortOrFilterChanged(){
        Log.i("MapActivity", "Filters changed");

        DateTimeZone dateTimeZone = DateTimeZone.forTimeZone(
                new MapSettings(this).getTimeZone());

        DateFilter previousFilter = getAssetManager().getDateFilter();
        DateFilter filter;

        if (previousFilter.isMostRecent()){
            filter = DateFilter.mostRecentFilter(dateTimeZone);
        } else {
            DateTime dateTime = new DateTime(previousFilter.getFilterDate(), dateTimeZone);
            filter = new DateFilter(dateTime);
        }

        onDateSet(filter);
    }

    /**
     * Satellite and standard each get their own scheme, and any other mode falls back to hybrid.
     * mMap must already exist, which callers check or know.
     */
    private void updateMapMode()
    {
        MapDisplayMode mode = new MapSettings(this).getMapDisplayMode();
        switch (mode) {
            case kDisplayModeSatellite:
                mMap.setMapScheme("satellite.day");
                break;
            case kDisplayModeStandard:
                mMap.setMapScheme("normal.day");
                break;
            default:
                mMap.setMapScheme("hybrid.day");
                break;
        }
    }

    /* ACTIONS FOR ACTIONBAR / TOOLBAR */

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The up arrow is only enabled in landscape while the sidebar is open, and it acts like
        // the list back button.
        if (id == android.R.id.home) {
            performAssetListBackAction();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Mirrors performAssetListBackAction, except that from organisations with the sidebar
        // closed (always so in portrait) the activity finishes, and the empty state uses the
        // default back behaviour.
        switch(mListState)
        {
            case LIST_STATE_ORGANISATIONS:
                if (!sidebarIsHidden()) {
                    setSideBarVisible(false);
                } else {
                    finish();
                }
                break;
            case LIST_STATE_ASSETS:
                setListToDisplayOrganisations();
                break;
            case LIST_STATE_REPORTS:
                setListToDisplayOrganisationTerminals(mSelectedOrganisation, null);
                updateSelectedTerminalMapItem(null);
                break;
            case LIST_STATE_REPORT_DETAIL:
                setListToDisplayTerminalReports(mSelectedOrganisation, mSelectedTerminal, null);
                break;
            case LIST_STATE_EMPTY:
                super.onBackPressed();
                break;
            default:
                super.onBackPressed();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode)
        {
            case REQUEST_CODE_ASSET_OPTIONS:
            {
                // Cancelled results carry no extras, so nothing changes.
                if (resultCode != Activity.RESULT_OK)
                    return;

                Boolean showTrail =
                        data.getBooleanExtra("TERMINAL_TRAIL_DISPLAYED_KEY", false);
                // A missing id gives -1, which has no map item, so only the stored hidden-trail
                // set changes.
                int terminalId = data.getIntExtra("TERMINAL_ID_KEY", -1);

                configureTrailPlottingForTerminal(terminalId, showTrail);
                return;
            }
            case REQUEST_CODE_MAP_SETTINGS:
                if (resultCode != Activity.RESULT_OK) return;

                // Logout takes priority; the filter and map-mode flags are only read when the user
                // did not log out.
                Boolean logout = data.getBooleanExtra("KEY_LOGOUT", false);
                if (logout) {
                    performLogout();
                } else {
                    Boolean sortOrFilterOptionsChanged =
                            data.getBooleanExtra("KEY_FILTER_OR_SORT_CHANGED", false);
                    if (sortOrFilterOptionsChanged)
                        onSortOrFilterChanged();

                    Boolean mapDisplayModeChanged =
                            data.getBooleanExtra("KEY_MAP_MODE_CHANGED", false);

                    // The map may not be initialised yet, so the new mode is applied only if mMap
                    // exists.
                    if (mapDisplayModeChanged && mMap != null)
                        updateMapMode();
                }
                break;
        }
    }

    private void performLogout() {
        // The hidden-trail set is cleared before leaving, so the next login starts with every
        // trail shown.
        mHiddenTerminalTrails.clearStorage();
        NavigationHelper.goToLogin(this);
        finish();
    }

    // ----------------------------------------------------
    //
    // ANDROID ACTIVITY LIFECYCLE CALLBACKS
    //
    // ----------------------------------------------------

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Persist the map position
        storeCurrentMapLocation();
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onTerminalMapItemMarkerClicked(TerminalMapItem item) {
        // A marker tap on the map follows the same path as choosing the terminal from the list.
        selectTerminalMapObjectFromMap(item);
    }

    /**
     * The item is wrapped in a one-item list because the queue takes collections; a null item does
     * nothing.
     */
    private void plotTrailsForTerminal(TerminalMapItem item)
    {
        if (item == null) return;

        List<TerminalMapItem> mapItems =
                Collections.singletonList(item);

        mMapQueue.addTerminalTrails(mapItems);
    }

    private void removeTrailsForTerminal(TerminalMapItem item)
    {
        if (item == null) return;

        List<TerminalMapItem> mapItems =
                Collections.singletonList(item);

        mMapQueue.removeTrailsOnly(mapItems);
    }

    /**
     * Reloads the lists first, then asks the queue to update trails only when some terminal
     * received reports and the queue exists.
     */
    @Override
    public void onPartialReportUpdateSuccess(
            HashMap<Long, ArrayList<Report>> reports)
    {
        reloadListViews();
        if (reports.size() > 0 && mMapQueue != null)
            mMapQueue.updateTrails(reports);
    }

    @Override
    public void addTerminals(Collection<Terminal> terminals)
    {
        // MapQueue.Delegate method: for each terminal it creates and stores a map item, queues its
        // marker if it is in the current view (flagged first) and queues its trail unless the user
        // has hidden it. mMap must be initialised.
        GeoBoundingBox boundingBox = mMap.getBoundingBox();

        for (Terminal terminal : terminals)
        {
            TerminalMapItem mapItem = createMapItemForTerminal(terminal);

            boolean markerInBoundingBox =
                    terminalMarkerIsInBoundingBox(mapItem, boundingBox);

            if (markerInBoundingBox)
            {
                mapItem.setMarkerIsAddedToMap(true);
                List<TerminalMapItem> mapItems =
                        Collections.singletonList(mapItem);
                mMapQueue.addTerminalMarkers(mapItems);
            }

            if (!terminalTrailIsHidden(mapItem))
            {
                List<TerminalMapItem> mapItems =
                        Collections.singletonList(mapItem);
                mMapQueue.addTerminalTrails(mapItems);
            }
        }
    }

    @Override
    public void addTerminalMarkers(Collection<TerminalMapItem> mapItems)
    {
        // Adds each marker overlay straight to the map; callers set the on-map flag before
        // queueing, so no flag is changed here.
        for (TerminalMapItem mapItem : mapItems)
        {
            MapOverlay mapOverlay = mapItem.getMapMarker();
            if (mapOverlay != null)
                mMap.addMapOverlay(mapOverlay);
        }
    }

    @Override
    public void removeTerminals(Collection<TerminalMapItem> mapItems)
    {
        // Removes both the trail objects and the marker, which clears the on-map flag so the item
        // can be plotted again.
        for (TerminalMapItem mapItem : mapItems)
        {
            removeTrailObjects(mapItem);
            removeTerminalMarkerFromMap(mapItem);
        }
    }

    @Override
    public void addTrails(Collection<TerminalMapItem> mapItems)
    {
        // Adds each item's trail polyline and its point markers, skipping whichever of the two the
        // item lacks.
        for (TerminalMapItem mapItem : mapItems)
        {
            MapPolyline polyLine = mapItem.getMapPolyline();
            ArrayList<MapObject> trailMarkers = mapItem.getTrailPointMarkers();

            if (polyLine != null)
                mMap.addMapObject(polyLine);

            if (trailMarkers != null)
                mMap.addMapObjects(trailMarkers);
        }
    }

    @Override
    public void updateTrails(HashMap<Long, ArrayList<Report>> updateContent)
    {
        // For each terminal in the update the old polyline is removed and the item recomputes its
        // trail from the new reports and the latest filtered location. Terminals without a map
        // item are skipped.
        for (java.util.Map.Entry<Long, ArrayList<Report>> entry : updateContent.entrySet())
        {
            Long terminalId = entry.getKey();
            ArrayList<Report> reports = entry.getValue();
            TerminalMapItem mapItem = mTerminalMapItems.get(terminalId);

            if (mapItem == null) continue;

            // Remove the MapPolyline if it exists
            MapPolyline mapPolyline = mapItem.getMapPolyline();

            if (mapPolyline != null)
                mMap.removeMapObject(mapPolyline);

            AssetManager assetManager = getAssetManager();

            Terminal terminal = mapItem.getTerminal();
            Location lastPos = assetManager.getFilteredLocationForTerminal(terminal);

            TerminalMapItem.TrailData trailData =
                    mapItem.updateForNewReports(reports, lastPos);

            // With trail data the polyline and new point markers are added unless the trail is
            // hidden, and the marker is removed and re-queued so it shows the new state. With null
            // trail data the old polyline stays removed and the marker is untouched.
            if (trailData != null)
            {
                if (!terminalTrailIsHidden(mapItem))
                {
                    mMap.addMapObject(mapItem.getMapPolyline());
                    mMap.addMapObjects(trailData.getTrailPointMarkers());
                }

                removeTerminalMarkerFromMap(mapItem);
                addTerminalMarkerIfWithinBounds(mapItem, false);
            }
        }
    }

    private void removeTrailObjects(TerminalMapItem mapItem)
    {
        // Removes whichever of the polyline and point markers exist; the item itself stays in
        // mTerminalMapItems.
        MapPolyline polyLine = mapItem.getMapPolyline();
        ArrayList<MapObject> trailMarkers = mapItem.getTrailPointMarkers();

        if (polyLine != null)
            mMap.removeMapObject(polyLine);

        if (trailMarkers != null)
            mMap.removeMapObjects(trailMarkers);
    }

    @Override
    public void removeTrails(Collection<TerminalMapItem> mapItems)
    {
        // Only trails are removed here; markers and their on-map flags stay as they are.
        for (TerminalMapItem mapItem : mapItems)
            removeTrailObjects(mapItem);
    }
}
