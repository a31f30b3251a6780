/*
 * Coordinates state that several screens share. On construction it launches coroutines that react
 * to the selected organisation, the asset list, the selected asset id and the selected date, and
 * writes the results into SharedState. A change of organisation resets cached data and selections,
 * then triggers a full fetch, which stops the reports service first and starts it again once the
 * fetch succeeds. Starting the service waits until the data-sync setting is allowed and
 * permissions are granted. Setting changes are persisted through the preference repository and
 * mirrored into a display map and SharedState.settings.
 */
package com.mivilio.android.ui.shared

import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mivilio.android.R
import com.mivilio.android.background.ReportsService
import com.mivilio.android.designsystem.component.foregroundServiceDataSyncPermissions
import com.mivilio.android.designsystem.component.foregroundServicePermissions
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.OrganisationRepository
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.domain.repository.SharedRepository
import com.mivilio.android.domain.use_case.LogoutUseCase
import com.mivilio.android.domain.use_case.MapUseCases
import com.mivilio.android.domain.use_case.ServiceUseCases
import com.mivilio.android.ui.beacon.BeaconSharedState
import com.mivilio.android.ui.map.layers.cancelIfActive
import com.mivilio.android.ui.navigation.BottomSheetSharedState
import com.mivilio.android.ui.navigation.BottomSheetStates
import com.mivilio.android.utils.Resource
import com.mivilio.android.utils.common.DataSyncOptions
import com.mivilio.android.utils.common.MapViewUnit
import com.mivilio.android.utils.common.MeasurementUnit
import com.mivilio.android.utils.common.TrailOptions
import com.mivilio.android.utils.common.checkPermissions
import com.mivilio.android.utils.common.recordBreadcrumb
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import kotlin.reflect.KFunction1
import kotlin.reflect.KProperty0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class SharedViewModel @Inject constructor(
    @VisibleForTesting
    internal val repository: SharedRepository,
    private val serviceCases: ServiceUseCases,
    @VisibleForTesting
    internal val mapUseCases: MapUseCases,
    private val auth: FirebaseAuthRepository,
    private val savedStateHandle: SavedStateHandle,
    @VisibleForTesting
    internal val sharedPreferenceRepository: SharedPreferenceRepository,
    private val beaconSharedState: BeaconSharedState,
    val organisationRepository: OrganisationRepository,
    val sharedState: SharedState,
    private val bottomSheetState: BottomSheetSharedState,
    private val logoutUseCase: LogoutUseCase,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    /**
     * Parent of every observer started in startCoroutines; callLogout cancels it to stop them all
     * at once.
     */
    private var launchJob: Job? = null
    /**
     * Non-null while a start of the reports service is pending or has been handled;
     * stopReportService resets it to null so a later start can launch a new waiter.
     */
    private var watchSyncAllowJob: Job? = null
    /**
     * Holds the current full-data fetch so a new organisation switch can stop the previous one
     * before starting another.
     */
    private var fetchAllJob: Job? = null
    /**
     * Seeded once at construction from the saved setting options, already converted to display
     * strings.
     */
    private val _settingOption = MutableStateFlow(setSettingDefaultValues())
    val settingOptions: StateFlow<Map<String, String>> get() = _settingOption

    @VisibleForTesting
    internal var currentOrg = ""
    private val _selectedOrg = MutableStateFlow<Organisation?>(null)
    val selectedOrg: StateFlow<Organisation?> get() = _selectedOrg
    /**
     * Exposes a reference to the beacon tracking flag instead of a copy, so reading it always
     * gives the current value.
     */
    val isBeaconTrackingInProgress: KProperty0<Boolean> = beaconSharedState::isTrackingInProgress
    val setBottomSheetState: KFunction1<BottomSheetStates, Unit> = bottomSheetState::setBottomSheetState

    /**
     * Computed once when the view model is built, so a later sign-in or sign-out is not reflected
     * here.
     */
    private val _isUserCode = MutableStateFlow(checkIfUserCode())
    val isUserCode: StateFlow<Boolean> get() = _isUserCode

    init {
        startCoroutines()
    }

    private fun startCoroutines() {
        launchJob = viewModelScope.launch {
            launch { observeTokenRefresh() }
            launch { checkForegroundServicePermission() }
            launch {
                // collectLatest drops work for an older organisation if a newer one arrives before
                // it finishes.
                organisationRepository.getSelectedOrgByFlow().collectLatest { organisation ->
                    Timber.d("in org ${currentOrg} - selected org ${organisation?.orgId}")
                    // A null selection is ignored entirely, so SharedState keeps the previously
                    // emitted organisation.
                    organisation ?: return@collectLatest
                    if (currentOrg != organisation.orgId) {
                        // Cached repository data is cleared only on a real switch. For example, ""
                        // to "A" skips the clear, while "A" to "B" clears first.
                        if (currentOrg != "") {
                            repository.clear()
                        }
                        // The timestamp is reset to zero and the date, asset and bulk-update flags
                        // are reset before currentOrg changes, so the fetch starts from a clean
                        // state.
                        sharedPreferenceRepository.saveLastUpdatedTimestamp(0L)
                        sharedState.selectedDate.emit(LocalDate.now())
                        sharedState.selectedAssetId.emit(null)
                        sharedState.finishedBulkUpdate.emit(false)
                        currentOrg = organisation.orgId
                        fetchAllData(organisation.orgId)
                    }
                    // Emitted on every non-null value, even when the organisation id is unchanged,
                    // so updated organisation details still reach SharedState.
                    sharedState.selectedOrg.emit(organisation)
                }
            }

            launch(Dispatchers.IO) {
                // A null asset list is published as an empty list, so readers of SharedState never
                // receive null.
                repository.assets().getAssets().collectLatest { assets ->
                    sharedState._assets.emit(assets.orEmpty())
                }
            }

            launch(Dispatchers.IO) {
                // The inner collect never finishes on its own. When a new id arrives,
                // collectLatest cancels it and starts a new match against the asset list.
                sharedState.selectedAssetId.collectLatest { id ->
                    sharedState.assets.collect { assets ->
                        sharedState._selectedAsset.emit(assets.firstOrNull { it.assetId == id })
                    }
                }
            }

            launch(Dispatchers.IO) {
                // Today's date refreshes the latest asset positions. Any other date clears them
                // and loads historic reports instead, with finishedBulkFetch set to false during
                // that load and true after it.
                sharedState.selectedDate.collectLatest { selectedDate ->
                    if (selectedDate.isToday()) {
                        Timber.d("[assetmanager] updating assets latest on switch to today")
                        mapUseCases.updateAssetsLatest(null)
                    } else {
                        Timber.d("[assetmanager] clearing all sources on switch to $selectedDate")
                        sharedState.finishedBulkFetch.emit(false)
                        mapUseCases.clearAssetsLatest()
                        mapUseCases.fetchHistoricReports()
                        sharedState.finishedBulkFetch.emit(true)
                    }
                }
            }
            launch(Dispatchers.IO) {
                sharedPreferenceRepository.saveBeaconId()
            }
        }
    }

    @VisibleForTesting
    internal fun fetchAllData(orgId: String) {
        // The earlier fetch job goes through cancelIfActive before the new job replaces it, so two
        // organisation fetches are not meant to run side by side.
        fetchAllJob.cancelIfActive()
        fetchAllJob = viewModelScope.launch(Dispatchers.IO) {
            Timber.d("[reportservice] fetching all shared data")
            // The service is stopped on the main thread before fetching, and the Success branch
            // starts it again. An Error leaves it stopped.
            withContext(Dispatchers.Main) { stopReportService() }
            // Each Resource is mirrored into both SharedState and the saved-state "sharedLoader"
            // key. Loading passes its own flag, while Error and Success both clear it.
            repository.fetchAll(viewModelScope, orgId).collect {
                when (it) {
                    is Resource.Error -> {
                        sharedState.isSharedDataLoading.emit(false)
                        onSharedLoaderChange(false)
                    }

                    is Resource.Loading -> {
                        sharedState.isSharedDataLoading.emit(it.isLoading)
                        onSharedLoaderChange(it.isLoading)
                    }

                    is Resource.Success -> {
                        sharedState.isSharedDataLoading.emit(false)
                        onSharedLoaderChange(false)
                        withContext(Dispatchers.Main) { startReportService() }
                    }
                }
            }
        }
    }

    private fun checkIfUserCode(): Boolean {
        // True when there is no current user or the user's uid is empty.
        return auth.getCurrentUser()?.uid.isNullOrEmpty()
    }

    @VisibleForTesting
    internal fun checkForegroundServicePermission(): Boolean {
        val version = Build.VERSION.SDK_INT
        // API 34 and later checks the data-sync permission set, and API 28 to 33 checks the general
        // set. Any other version returns true without checking.
        return if (version >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.checkPermissions(
                foregroundServiceDataSyncPermissions
            )
        } else if (version >= Build.VERSION_CODES.P) {
            context.checkPermissions(foregroundServicePermissions)
        } else true
    }

    @VisibleForTesting
    internal suspend fun observeTokenRefresh() {
        @Suppress("UnusedFlow")
        auth.observeFirebaseAuthState().collect { }
    }

    @VisibleForTesting
    internal fun onSharedLoaderChange(isLoading: Boolean) {
        // Stored in SavedStateHandle under "sharedLoader", so the value survives process
        // recreation along with other saved state.
        savedStateHandle["sharedLoader"] = isLoading
    }

    private fun setSettingDefaultValues(): Map<String, String> {
        // mapValues builds key-to-display pairs, and values.toMap turns them back into a map. For
        // example, MAP mapped to the STANDARD label becomes MAP mapped to that label, "~", then
        // the localized Standard text.
        return sharedPreferenceRepository.getSettingOptions().mapValues {
            it.key to getDisplayValueForSetting(it.value)
        }.values.toMap()
    }

    private fun getDisplayValueForSetting(value: String): String {
        // Most values become the raw value, "~", then localized text. Trail options instead append
        // the drawable id and string id as numbers, data-sync values are returned unchanged, and
        // any unmatched value yields "a~b~c".
        return when {
            value == MapViewUnit.STANDARD.label -> {
                value + "~" + context.getString(R.string.standard)
            }

            value == MapViewUnit.HYBRID.label -> {
                value + "~" + context.getString(R.string.hybrid)
            }

            value == MapViewUnit.SATELLITE.label -> {
                value + "~" + context.getString(R.string.satellite)
            }

            value == TrailOptions.TRAILS_ALL_ASSETS_ALL.label -> {
                value + "~" + R.drawable.trails_on_assets_on + "~" + R.string.trails_all_assets_all_trails
            }

            value == TrailOptions.TRAIL_NONE_ASSETS_ONLY.label -> {
                value + "~" + R.drawable.trails_off_assets_all + "~" + R.string.trails_no_trails
            }

            value == TrailOptions.TRAILS_SELECTED_ASSETS_SELECTED.label -> {
                value + "~" + R.drawable.trails_selected_assets_selected + "~" + R.string.trails_selected_asset_asset_icon_only
            }

            value == TrailOptions.TRAILS_SELECTED_ASSETS_ALL.label -> {
                value + "~" + R.drawable.trails_selected_assets_all + "~" + R.string.trails_selected_asset_all_assets
            }

            value == MeasurementUnit.KNOTS.label -> {
                value + "~" + context.getString(R.string.speed_knots)
            }

            value == MeasurementUnit.KPH.label -> {
                value + "~" + context.getString(R.string.speed_kilo)
            }

            value == MeasurementUnit.MPH.label -> {
                value + "~" + context.getString(R.string.speed_miles_hours)
            }

            value == MeasurementUnit.MPS.label -> {
                value + "~" + context.getString(R.string.speed_meters_sec)
            }

            value == MeasurementUnit.FEET.label -> {
                value + "~" + context.getString(R.string.altitude_feet)
            }

            value == MeasurementUnit.METERS.label -> {
                value + "~" + context.getString(R.string.altitude_meters)
            }

            value == MeasurementUnit.KILOMETERS.label -> {
                value + "~" + context.getString(R.string.altitude_km)
            }

            value == MeasurementUnit.MILES.label -> {
                value + "~" + context.getString(R.string.altitude_miles)
            }

            value == MeasurementUnit.NAUTICAL_MILES.label -> {
                value + "~" + context.getString(R.string.altitude_n_miles)
            }

            value == MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label -> {
                value + "~" + context.getString(R.string.location_decimal_minutes)
            }

            value == MeasurementUnit.DEGREES_DECIMAL_SECONDS_HEMISPHERE.label -> {
                value + "~" + context.getString(R.string.location_degrees_min_sec)
            }

            value == MeasurementUnit.SIGNED_DECIMAL_DEGREES.label -> {
                value + "~" + context.getString(R.string.location_signed_dec_degrees)
            }

            value == MeasurementUnit.UTC.label -> {
                value + "~" + context.getString(R.string.time_utc)
            }

            value == MeasurementUnit.LOCAL.label -> {
                value + "~" + context.getString(R.string.time_local)
            }

            value == DataSyncOptions.DATA_SYNC_NOT_ALLOWED.label || value == DataSyncOptions.DATA_SYNC_ALLOWED.label -> value
            else -> {
                "a~b~c"
            }
        }
    }

    private fun updateSettingOptionsLocally(key: String, value: String) {
        viewModelScope.launch {
            // A new map instance is assigned rather than editing the current one, so the StateFlow
            // sees a different value and emits it.
            var updatedMap = _settingOption.value.toMutableMap()
            updatedMap[key] = getDisplayValueForSetting(value)
            _settingOption.value = updatedMap
            // Only these seven keys are copied into SharedState.settings. Any other key changes
            // the display map only.
            when (key) {
                "MAP" -> sharedState.settings.update { it.copy(mapStyle = value) }
                "TRAILS" -> sharedState.settings.update { it.copy(trails = value) }
                "LOCATION" -> sharedState.settings.update { it.copy(location = value) }
                "ALTITUDE" -> sharedState.settings.update { it.copy(altitude = value) }
                "TIME" -> sharedState.settings.update { it.copy(time = value) }
                "SPEED" -> sharedState.settings.update { it.copy(speed = value) }
                "DataSync" -> sharedState.settings.update { it.copy(dataSync = value) }
            }
        }
    }

    @VisibleForTesting
    internal fun startReportService() {
        // Guards against launching a second waiter while one already exists or has already run.
        if (watchSyncAllowJob != null) {
            return
        }
        Timber.d("[reportservice] observing changes to start")
        watchSyncAllowJob = viewModelScope.launch {
            // Wait until data sync is allowed before starting the service
            sharedState.settings.map { it.dataSync }.first {
                it == DataSyncOptions.DATA_SYNC_ALLOWED.label
            }
            // If permissions are missing, the job finishes without starting the service and
            // watchSyncAllowJob stays non-null, so later calls return early until
            // stopReportService runs.
            if (checkForegroundServicePermission()) {
                Timber.d("[reportservice] starting service")
                serviceCases.startService(
                    ReportsService::class.java,
                    mapOf("name" to "MiviLio Data Service")
                )
            }
        }
    }

    /**
     * Cancelling and nulling the waiter first keeps a pending data-sync wait from starting the
     * service after it has been stopped.
     */
    private fun stopReportService() {
        watchSyncAllowJob.cancelIfActive()
        watchSyncAllowJob = null
        Timber.d("[reportservice] stopping")
        serviceCases.stopService(ReportsService::class.java)
    }

    fun callLogout() {
        viewModelScope.launch(Dispatchers.IO) {
            // The init observers are cancelled before logging out, so they stop reacting to
            // organisation, asset and date changes while the logout runs.
            launchJob.cancelIfActive()
            recordBreadcrumb(
                "firebaseAuthState",
                mapOf(
                    "tpEventType" to "UserLogout",
                    "tpActionName" to "LogoutOnPurpose",
                    "tpException" to "none"
                )
            )
            logoutUseCase.execute()
        }



    }


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
        Timber.d("hello x onCleared called for SharedViewModel")
    }

    /**
     * The setting is written to preferences first and then applied to the in-memory display map
     * and SharedState.
     */
    fun persistSettingChange(key: String, value: String) {
        sharedPreferenceRepository.updateSettingOption(key, value)
        updateSettingOptionsLocally(key, value)
    }

}
