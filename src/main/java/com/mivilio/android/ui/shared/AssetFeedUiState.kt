/*
 * Models an asset feed's screen state as loading, or as holding a list of grouped assets under
 * Testing or Success.
 */
package com.mivilio.android.ui.shared

import com.mivilio.android.domain.model.AssetGrouped

sealed interface AssetFeedUiState {
    data object Loading : AssetFeedUiState

    data class Testing(val asset: List<AssetGrouped>) : AssetFeedUiState
    data class Success(
        val assets: List<AssetGrouped>
    ) : AssetFeedUiState
}
