/*
 * Returns an asset's assetId, matching the key parameter type of ItemKeyAt.
 */
package com.mivilio.android.ui.asset

import com.mivilio.android.domain.model.Asset

internal object AssetIdKey : Function1<Asset, Any?> {
    override fun invoke(it: Asset): Any? = it.assetId
}
