/*
 * A shared grouping handler that ignores every AssetGrouping value passed in.
 */
package com.mivilio.android.ui.asset

import com.mivilio.android.domain.util.AssetGrouping

internal val assetScreenNoOpAssetGroupingHandler: (AssetGrouping) -> Unit = {}
