package com.mivilio.android.ui.map

import com.mivilio.android.domain.model.Asset

// Pairs the asset list with the flag combined alongside it
internal suspend fun assetListWithFlag(assets: List<Asset>, flag: Boolean): Pair<List<Asset>, Boolean> {
    // Both values are returned unchanged, e.g. ([a, b], true) gives first = [a, b], second = true.
    return assets to flag
}
