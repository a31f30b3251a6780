/*
 * Declares asset operations: a getAssets flow whose list itself may be null, assets paired with
 * their reports, a fetch for an organisation that reports only success as a Boolean, lookup by id,
 * latest-value updates and clearing.
 */
package com.mivilio.android.domain.repository

import com.mivilio.android.data.local.database.model.AssetWithReports
import com.mivilio.android.domain.model.Asset
import kotlinx.coroutines.flow.Flow

interface AssetsRepository {
    fun getAssets(): Flow<List<Asset>?>

    suspend fun getAssetsWithReports(): Flow<List<AssetWithReports>>

    suspend fun fetchAssets(organisation: String): Boolean

    suspend fun getAssetById(assetId: Long): Asset?

    suspend fun clearAssetsLatest()

    suspend fun updateAssetsLatest()

    suspend fun updateAssetsLatest(start: Long, end: Long)

    suspend fun clear()
}
