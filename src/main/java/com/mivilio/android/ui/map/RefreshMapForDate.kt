package com.mivilio.android.ui.map

import java.time.LocalDate

/**
 * Clears the map sources and reloads the asset managers when a new date arrives.
 */
internal suspend fun MapViewModel.refreshMapForDate(date: LocalDate) {
    // With no map yet, this returns before clearing, so asset managers are not reloaded either.
    val mapboxMap = map ?: return
    clearSources(mapboxMap)
    maintainAssetManagers()
}
