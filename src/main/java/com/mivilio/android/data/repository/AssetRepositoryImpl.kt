/*
 * Syncs assets between a remote API and a local database DAO. fetchAssets pulls one organisation's
 * assets over the network and writes them into the database, while getAssetById, getAssets and
 * getAssetsWithReports read from the DAO only. The two updateAssetsLatest overloads read the
 * latest report data and write it back onto the asset rows, either within a start–end window or
 * without one. clear and clearAssetsLatest delegate deletion to the DAO.
 */
package com.mivilio.android.data.repository

import com.mivilio.android.data.local.database.model.AssetWithReports
import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.database.dao.AssetDao
import com.mivilio.android.data.mapper.toAsset
import com.mivilio.android.data.mapper.toAssetsEntity
import com.mivilio.android.data.mapper.toAssetsEntityWithoutLatestInfo
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.repository.AssetsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class AssetRepositoryImpl @Inject constructor(
    private val api: SerenityApi,
    db: MiviLioDatabase,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : AssetsRepository {

    val dao: AssetDao = db.assetDao

    /**
     * The DAO read must finish first because its result is what updateAssets writes.
     */
    override suspend fun updateAssetsLatest(start: Long, end: Long) {
        Timber.d("[assetmanager] updating report data for assets (historic)")
        val data = dao.getLatestReportDataForAssets(start, end)
        dao.updateAssets(data)
        Timber.d("[assetmanager] updated assets with historic data")
    }

    override suspend fun updateAssetsLatest() {
        Timber.d("[assetmanager] updating report data for assets (live)")
        val data = dao.getLatestReportDataForAssets()
        dao.updateAssets(data)
        Timber.d("[assetmanager] updated assets with live data")
    }

    override suspend fun clear() {
        dao.clearAssets()
    }

    override suspend fun clearAssetsLatest() {
        dao.clearAssetsLatest()
    }

    override suspend fun fetchAssets(organisation: String): Boolean {
        return try {
            withContext(defaultDispatcher) {
                // An IOException or HttpException becomes null, and the elvis then leaves
                // withContext before any database write, so the method still returns true.
                val apiData = try {
                    api.getAssets(organisation = organisation)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } catch (e: HttpException) {
                    e.printStackTrace()
                    null
                } ?: return@withContext
                // Writes the same API list twice: first as full entities, then as a partial update
                // built from entities without latest info.
                dao.insertAssets(apiData.map { it.toAssetsEntity() })
                dao.partialUpdateAssets(apiData.map { it.toAssetsEntityWithoutLatestInfo() })
            }
            true
        } catch (e: Exception) {
            println("hello error in assets impl: " + e)
            false
        }
    }

    override suspend fun getAssetById(assetId: Long): Asset? {
        val asset = dao.getAssetById(assetId)
        return asset?.let {
            asset.toAsset()
        }
    }

    /**
     * Returns a [Flow] of the tracked assets.
     */
    override fun getAssets(): Flow<List<Asset>?> = dao.getAssets().map { list -> list.map { it.toAsset() } }

    /**
     * Unlike getAssets, this returns the DAO's database models without mapping them to domain
     * models.
     */
    override suspend fun getAssetsWithReports(): Flow<List<AssetWithReports>> = dao.getAssetsWithDeviceAndCapability()
}
