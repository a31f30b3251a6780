/*
 * Keeps one asset's map presence in step with three Mapbox GeoJSON sources: an icon feature in
 * "asset", a trail line in "trail", and one dot per report in "report_dots" while the asset is
 * selected. updateAssetWithReports is the entry point: it fetches reports only when the latest
 * report id has changed, redraws the icon, then passes the reports to updateTrailsWithReports.
 * That method skips report sets it has already drawn and refreshes the dots when selected. Every
 * style edit runs in a Main-dispatcher coroutine inside a map.getStyle callback, so the loaded
 * flags change after the calling method returns, and they decide between adding and updating
 * features.
 */
package com.mivilio.android.ui.map

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addGeoJSONSourceFeatures
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.sources.removeGeoJSONSourceFeatures
import com.mapbox.maps.extension.style.sources.updateGeoJSONSourceFeatures
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.ui.map.layers.createAssetFeature
import com.mivilio.android.ui.map.layers.generateTrailFeature
import com.mivilio.android.ui.map.layers.toEventIcon
import com.mivilio.android.utils.common.TrailOptions
import com.mivilio.android.utils.model.SettingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class AssetManager (
    var map: MapboxMap,
    var asset: Asset,
    dataAlreadyAdded: Boolean,
    val viewModelScope: CoroutineScope,
    val settings: StateFlow<SettingData>
){

    /**
     * Starting these at true when the caller says data is already on the map makes the first
     * redraw update existing features instead of adding them again.
     */
    var iconDataLoaded: Boolean = dataAlreadyAdded
    var trailDataLoaded: Boolean = dataAlreadyAdded
    var reportDotsLoaded: Boolean = false


    /**
     * Decides whether trail redraws also rebuild the report dots, and whether clear() empties the
     * dots source.
     */
    private var selected: Boolean = false
    /**
     * Feature ids come from the asset id, so assetId 42 gives "trail_42" and "icon_42"; the clear
     * methods remove features by these ids.
     */
    private val trailFeatureId = "trail_${asset.assetId}"
    private val iconFeatureId = "icon_${asset.assetId}"

    /**
     * Together with reportCount, this caches the last trail input; a count of -1 can never match a
     * list of two or more reports, so the first trail always draws.
     */
    private var reportRange = 0L .. 1L
    var reportCount: Int = -1

    var reports: List<ReportMinimal> = emptyList()

    /**
     * Does nothing when the flag is already false; the flag is reset only if the "asset" source
     * exists.
     */
    private fun clearAssetIcon() {
        if (!iconDataLoaded) return
        viewModelScope.launch(Dispatchers.Main) {
            map.getStyle {
                if (it.styleSourceExists("asset")) {
                    val geoJsonSource = it.getSourceAs<GeoJsonSource>("asset")
                    if (geoJsonSource != null) {
                        geoJsonSource.removeGeoJSONSourceFeatures(listOf(iconFeatureId))
                    }
                    iconDataLoaded = false
                }
            }
        }
    }

    /**
     * Swaps in an empty collection instead of removing feature ids, so dots from every asset in
     * "report_dots" disappear. When asked, it also hides the three selected-trail layers.
     */
    private fun clearReportDots(alsoClearTrailLayer: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            map.getStyle {
                if (it.styleSourceExists("report_dots")) {
                    val geoJsonSource = it.getSourceAs<GeoJsonSource>("report_dots")
                    if (geoJsonSource != null) {
                        geoJsonSource.featureCollection(FeatureCollection.fromFeatures(listOf()))
                    }
                    reportDotsLoaded = false
                }
                if (alsoClearTrailLayer) {
                    val selectedLayer = it.getLayerAs<LineLayer>("selected_trail_dash")
                    val selectedLayer2 = it.getLayerAs<LineLayer>("selected_trail")
                    val selectedLayerBg = it.getLayerAs<LineLayer>("selected_trail_bg")
                    selectedLayer?.visibility(Visibility.NONE)
                    selectedLayer2?.visibility(Visibility.NONE)
                    selectedLayerBg?.visibility(Visibility.NONE)
                }
            }
        }
    }

    /**
     * Mirrors clearAssetIcon for the "trail" source and its flag.
     */
    private fun clearTrails() {
        if (!trailDataLoaded) return
        viewModelScope.launch(Dispatchers.Main) {
            map.getStyle {
                if (it.styleSourceExists("trail")) {
                    val geoJsonSource = it.getSourceAs<GeoJsonSource>("trail")
                    if (geoJsonSource != null) {
                        geoJsonSource.removeGeoJSONSourceFeatures(listOf(trailFeatureId))
                    }
                    trailDataLoaded = false
                }
            }
        }
    }

    /**
     * Builds one point per cached report and reads events[0] of each, so every report needs at
     * least one event; the colour gets a leading '#'.
     */
    private fun updateReportDots() {
        val report_dots = reports.map {
            val point = Point.fromLngLat(it.longitude, it.latitude)
            Feature.fromGeometry(point, null, "report_${it.reportId}").also { report_dot ->
                report_dot.addNumberProperty("assetId", asset.assetId)
                report_dot.addStringProperty("eventIcon", it.events[0].toEventIcon())
                report_dot.addNumberProperty("course", it.course)
                report_dot.addBooleanProperty("isStandardEvent", it.events[0].toEventIcon() == "standard")
                report_dot.addNumberProperty("reportId", it.reportId)
                report_dot.addStringProperty("colour", "#${asset.trailColour}")
            }
        }

            // Replaces the whole dots source; the flag is set only when the source exists.
            viewModelScope.launch(Dispatchers.Main) {
                map.getStyle {
                    if (it.styleSourceExists("report_dots")) {
                        val geoJsonSource = it.getSourceAs<GeoJsonSource>("report_dots")
                        if (geoJsonSource != null) {
                            geoJsonSource.featureCollection(FeatureCollection.fromFeatures(report_dots))
                        }
                        reportDotsLoaded = true
                    }
                }
        }

    }

    /**
     * Fewer than two reports can't make a line, so the trail is cleared instead of drawn.
     */
    private fun updateTrailsWithReports(reports: List<ReportMinimal>) {
        if (reports.size < 2) {
            clearTrails()
            return
        }
        val receivedRange = reports.map{it.received}.let {
            it.min() .. it.max()
        }

        // A set counts as unchanged when its size and its min and max received values all match
        // the cache; for example, 10 reports spanning 100..900 a second time return early without
        // a redraw.
        if (reports.size == reportCount && receivedRange.first == reportRange.first && receivedRange.last == reportRange.last) {
            return
        } else {
            reportCount = reports.size
            reportRange = receivedRange
            this.reports = reports
        }

        // The feature is built on the caller's thread before switching to Main.
        val feature = generateTrailFeature(asset, reports)

        viewModelScope.launch(Dispatchers.Main) {
            map.getStyle {
                if (it.styleSourceExists("trail")) {
                    val geoJsonSource = it.getSourceAs<GeoJsonSource>("trail")


                    // Add or update is chosen by the flag; both calls pass the asset id as a
                    // string for the data id.
                    if (trailDataLoaded) {
                        if (geoJsonSource != null) {
                            geoJsonSource.updateGeoJSONSourceFeatures(listOf(feature), asset.assetId.toString())
                        }
                    } else {
                        if (geoJsonSource != null) {
                            geoJsonSource.addGeoJSONSourceFeatures(listOf(feature), asset.assetId.toString())
                        }
                        trailDataLoaded = true
                    }
                }
            }
        }
        // Dots come from this.reports, which was just replaced with the new list.
        if (selected) {
            updateReportDots()
        }
    }

    fun clear() {
        clearTrails()
        clearAssetIcon()
        // Dots are shared by all assets, so they are emptied only when this asset owns the
        // selection; the selected-trail layers stay as they are.
        if (selected) clearReportDots(false)
    }

    fun deselect(clearSelectedTrail: Boolean) {
        selected = false
        // With false this only drops the flag, and any dots and highlighted trail layers stay
        // visible.
        if (clearSelectedTrail) clearReportDots(clearSelectedTrail)
    }

    /**
     * Draws dots from the cached reports and then sets the flag. Unless the trails setting equals
     * the assets-only label, it shows the three selected-trail layers, filtered to features whose
     * assetId matches this asset.
     */
    fun select() {
        updateReportDots()
        selected = true
        if (settings.value.trails != TrailOptions.TRAIL_NONE_ASSETS_ONLY.label) {
            viewModelScope.launch(Dispatchers.Main) {
                map.getStyle {
                    val selectedLayer = it.getLayerAs<LineLayer>("selected_trail_dash")
                    val selectedLayer2 = it.getLayerAs<LineLayer>("selected_trail")
                    val selectedLayerBg = it.getLayerAs<LineLayer>("selected_trail_bg")
                    selectedLayer?.visibility(Visibility.VISIBLE)
                    selectedLayer2?.visibility(Visibility.VISIBLE)
                    selectedLayerBg?.visibility(Visibility.VISIBLE)
                    selectedLayer?.filter(Expression.eq(get("assetId"), literal(asset.assetId)))
                    selectedLayer2?.filter(Expression.eq(get("assetId"), literal(asset.assetId)))
                    selectedLayerBg?.filter(Expression.eq(get("assetId"), literal(asset.assetId)))
                }
            }
        }
    }

    /**
     * Source ids other than "trail" and "asset" are ignored.
     */
    fun setDataLoaded(sourceId: String) {
        if (sourceId == "trail") trailDataLoaded = true
        else if (sourceId == "asset") iconDataLoaded = true
    }

    /**
     * Skips all work when the latest report id is unchanged and more than one report is cached;
     * two null ids also count as equal.
     */
    suspend fun updateAssetWithReports(
        asset: Asset,
        reportsFetcher: suspend () -> List<ReportMinimal>
    ) {
        if (asset.latestReport?.reportId == this.asset.latestReport?.reportId && reportCount > 1) {
            // Don't do any update
            return
        } else {

            val reports = reportsFetcher()

            // The stored asset's latestReport becomes the newest fetched report by received time,
            // or null when the fetch returns nothing, and later skip checks compare against it.
            this.asset = asset.copy(latestReport =
                reports
                    .maxByOrNull { it.received }
            )

            // When createAssetFeature gives null, the icon is removed and the trail is left
            // untouched.
            val feature = createAssetFeature(this.asset)
            if (feature != null) {
                viewModelScope.launch(Dispatchers.Main) {
                    map.getStyle {
                        // Here the source is looked up without a styleSourceExists check, and
                        // iconDataLoaded is set only when the source is found.
                        val geoJsonSource = it.getSourceAs<GeoJsonSource>("asset")
                        if (geoJsonSource != null) {
                            if (iconDataLoaded) {
                                geoJsonSource.updateGeoJSONSourceFeatures(listOf(feature), asset.assetId.toString())
                            } else {
                                geoJsonSource.addGeoJSONSourceFeatures(listOf(feature), asset.assetId.toString())
                                iconDataLoaded = true
                            }
                        }
                    }
                }
            } else {
                clearAssetIcon()
                return
            }
            updateTrailsWithReports(reports)
        }
    }
}
