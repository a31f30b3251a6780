/*
 * Pairs a group name with the list of assets under it.
 */
package com.mivilio.android.domain.model

data class AssetGrouped(
    val name: String,
    val items: List<Asset>
)
