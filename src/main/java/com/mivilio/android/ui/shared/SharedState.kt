/*
 * Holds app-wide UI state in one injected instance as observable flows: the tracking target, the
 * selected organisation, asset, report and date, the asset grouping, the loading and bulk
 * fetch/update flags, the asset list and the display settings. Settings are built from stored
 * setting options read by key. If the repository or a key is missing, a default label is used
 * instead. Init then replaces a stored raw map style URL. clear() puts each flow back to its
 * default and rebuilds the settings from the repository.
 */
package com.mivilio.android.ui.shared

import com.mapbox.geojson.Point
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.domain.util.AssetGrouping
import com.mivilio.android.domain.util.OrderType
import com.mivilio.android.utils.common.DataSyncOptions
import com.mivilio.android.utils.common.MapViewUnit
import com.mivilio.android.utils.common.MeasurementUnit
import com.mivilio.android.utils.common.TrailOptions
import com.mivilio.android.utils.model.SettingData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives every consumer the same instance, so each one observes the same flows. The
 * repository is nullable, and when it is null every setting takes its default label.
 */
@Singleton
class SharedState @Inject constructor(
    private val sharedPreferenceRepository: SharedPreferenceRepository?
) {
    val trackingTarget = MutableStateFlow<TrackingTarget?>(null)
    val isSharedDataLoading = MutableStateFlow(false)
    /**
     * A SharedFlow built with defaults has no replay, so a map move reaches only the collectors
     * that are active when it is emitted. A null point can be emitted.
     */
    val moveMapTo = MutableSharedFlow<Point?>()
    /**
     * Grouping starts by activity, and clear() restores this same value.
     */
    val assetGrouping = MutableStateFlow<AssetGrouping>(AssetGrouping.Activity(OrderType.Activity))
    val selectedOrg = MutableStateFlow<Organisation?>(null)
    val selectedAssetId = MutableStateFlow<Long?>(null)
    /**
     * Fetch starts as finished (true) while update starts as not finished (false). clear()
     * restores exactly this pair.
     */
    val finishedBulkFetch = MutableStateFlow<Boolean>(true)
    val finishedBulkUpdate = MutableStateFlow<Boolean>(false)
    val selectedReportId = MutableStateFlow<Long?>(null)
    /**
     * The date is taken in the device's default time zone.
     */
    val selectedDate = MutableStateFlow(LocalDate.now(ZoneId.systemDefault()))
    /**
     * Each field calls getSettingOptions() separately and falls back to its enum label. For
     * example, if the stored options contain only "SPEED", speed uses the stored value and the
     * other six fields take their defaults. The data sync key is spelled "DataSync", unlike the
     * upper-case keys.
     */
    val settings = MutableStateFlow(
        SettingData(
            mapStyle = sharedPreferenceRepository?.getSettingOptions()
                ?.get("MAP") ?: MapViewUnit.STANDARD.label,
            speed = sharedPreferenceRepository?.getSettingOptions()
                ?.get("SPEED") ?: MeasurementUnit.KNOTS.label,
            altitude = sharedPreferenceRepository?.getSettingOptions()
                ?.get("ALTITUDE") ?: MeasurementUnit.FEET.label,
            location = sharedPreferenceRepository?.getSettingOptions()
                ?.get("LOCATION")
                ?: MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label,
            time = sharedPreferenceRepository?.getSettingOptions()
                ?.get("TIME") ?: MeasurementUnit.LOCAL.label,
            trails = sharedPreferenceRepository?.getSettingOptions()
                ?.get("TRAILS")
                ?: TrailOptions.TRAILS_ALL_ASSETS_ALL.label,
            dataSync = sharedPreferenceRepository?.getSettingOptions()
                ?.get("DataSync") ?: DataSyncOptions.DATA_SYNC_NOT_ALLOWED.label
        ))

    init {
        // A stored raw Mapbox style URL is replaced by the standard style label
        if (settings.value.mapStyle == "mapbox://styles/mapbox/standard") {
            // update replaces the value through copy, so only mapStyle changes and the other six
            // settings keep their values.
            settings.update {
                it.copy(mapStyle = MapViewUnit.STANDARD.label)
            }
        }
    }

    /**
     * Both start empty. The underscore flows are public and mutable, while assets and
     * selectedAsset expose read-only views of them.
     */
    val _assets = MutableStateFlow<List<Asset>>(emptyList())
    val assets = _assets.asStateFlow()
    val _selectedAsset = MutableStateFlow<Asset?>(null)
    val selectedAsset = _selectedAsset.asStateFlow()

    fun clear() {
        trackingTarget.value = null
        isSharedDataLoading.value = false
        moveMapTo.resetReplayCache()
        assetGrouping.value = AssetGrouping.Activity(OrderType.Activity)
        selectedOrg.value = null
        selectedAssetId.value = null
        finishedBulkFetch.value = true
        finishedBulkUpdate.value = false
        selectedReportId.value = null
        selectedDate.value = LocalDate.now()
        // The settings are read from the repository again, so stored choices survive clear() while
        // in-memory changes are dropped.
        settings.value = SettingData(
            mapStyle = sharedPreferenceRepository?.getSettingOptions()?.get("MAP") ?: MapViewUnit.STANDARD.label,
            speed = sharedPreferenceRepository?.getSettingOptions()?.get("SPEED") ?: MeasurementUnit.KNOTS.label,
            altitude = sharedPreferenceRepository?.getSettingOptions()?.get("ALTITUDE") ?: MeasurementUnit.FEET.label,
            location = sharedPreferenceRepository?.getSettingOptions()?.get("LOCATION") ?: MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label,
            time = sharedPreferenceRepository?.getSettingOptions()?.get("TIME") ?: MeasurementUnit.LOCAL.label,
            trails = sharedPreferenceRepository?.getSettingOptions()?.get("TRAILS") ?: TrailOptions.TRAILS_ALL_ASSETS_ALL.label,
            dataSync = sharedPreferenceRepository?.getSettingOptions()?.get("DataSync") ?: DataSyncOptions.DATA_SYNC_NOT_ALLOWED.label
        )

        _assets.value = emptyList()
        _selectedAsset.value = null
    }
}
