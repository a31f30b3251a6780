/*
 * The map screen is either loading or holds the assets with their reports.
 */
package com.mivilio.android.ui.map

import com.mivilio.android.data.local.database.model.AssetWithReports

sealed interface MapUiState {
    data object Loading : MapUiState

    data class Success(
        val assets: List<AssetWithReports>
    ) : MapUiState
}
