/*
 * Forwards one snapshot of assets and grouped reports to bulkPopulateSources, using the view
 * model's coroutine scope.
 */
package com.mivilio.android.ui.map

import androidx.lifecycle.viewModelScope
import com.mapbox.maps.MapboxMap
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.ui.map.layers.bulkPopulateSources

/**
 * Populates the map sources with the current assets and their reports.
 */
internal suspend fun updateMapOnAssetManagers(
    localMap: MapboxMap,
    currentAssets: List<Asset>,
    model: MapViewModel,
    currentReports: Map<Long, List<ReportMinimal>>,
) {
    // Reports go in as a lambda that always returns the same prebuilt map.
    bulkPopulateSources(localMap, currentAssets, model.viewModelScope) {
        currentReports
    }
}
