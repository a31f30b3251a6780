/*
 * Defines the events a screen can raise about assets: picking an asset, or changing a setting
 * given as a key and a value.
 */
package com.mivilio.android.ui.shared

import com.mivilio.android.domain.model.Asset

sealed class AssetEvents {
    data class OnAssetSelect(val asset: Asset) : AssetEvents()

    data class OnSettingChange(val key:String, val value:String) : AssetEvents()
}
