package com.mivilio.android.ui.map

import com.mivilio.android.domain.model.Asset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import timber.log.Timber

/**
 * Updates the asset managers of assets reported since the start of the day
 * with their valid reports, concurrently.
 */
internal suspend fun CoroutineScope.updateAssetManagers(model: MapViewModel, assets: List<Asset>) {
    // Epoch milliseconds divided by 1000 give seconds, e.g. 1700000000000 becomes 1700000000,
    // compared with received as seconds.
    val startOfDay = model.mapUseCases.startOfDay.toEpochMilli() / 1000
    var updatedAssets = 0
    // Assets with no report, or whose latest report came at or before the start of day, are
    // skipped.
    assets
            .filter { it.latestReport != null && it.latestReport!!.received > startOfDay }
            .map { asset ->
                async {
                    // Assets without a manager are skipped and not counted.
                    val manager = model.assetManagers[asset.assetId] ?: return@async
                    // The count rises only when the manager calls reportsFetcher.
                    manager.updateAssetWithReports(
                            asset = asset,
                            reportsFetcher = {
                                updatedAssets++
                                model.mapUseCases.getValidReportsForAsset(asset.assetId)
                            }
                    )
                }
            }.awaitAll()
    Timber.d("[assetmanager] updated $updatedAssets assets")
}
