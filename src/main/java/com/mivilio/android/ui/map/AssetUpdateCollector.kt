/*
 * Keeps the view model's per-asset managers in sync with each emitted asset list, then redraws the
 * map in one of three ways chosen by the bulk-finished flag and the managers' state. Managers
 * exist only for assets that have a latest report. Before the bulk update finishes, only icons are
 * refreshed. After it, assets are either redrawn by their existing managers on the main thread, or
 * a full population loads all reports into each manager, with the shared finishedBulkUpdate flag
 * set false before and true after.
 */
package com.mivilio.android.ui.map

import androidx.lifecycle.viewModelScope
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.ui.map.layers.bulkPopulateSources
import com.mivilio.android.ui.map.layers.bulkSetAssetLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class AssetUpdateCollector (
    private val viewModel: MapViewModel,
) : FlowCollector<Pair<List<Asset>, Boolean>> {

    override suspend fun emit(value: Pair<List<Asset>, Boolean>) {
        val list = value.first
        val finishedBulkUpdate = value.second

        // With no map nothing can be drawn, so the whole update is dropped, including the manager
        // bookkeeping.
        val map = viewModel.map ?: return

        val assetsWithReports = list.count { asset -> asset.latestReport != null }

        Timber.i("[assetmanager] received asset update for ${list.size} assets (${assetsWithReports} with latest report)")


        // Assets that already have a manager keep it; managers are created only for new ids that
        // have a latest report.
        val newManagers = list
            .filter { asset -> !viewModel.assetManagers.containsKey(asset.assetId) && asset.latestReport != null}
            .map { asset ->
                asset.assetId to AssetManager(map, asset, false, viewModel.viewModelScope, viewModel.sharedState.settings)
            }

        // A manager goes when no listed asset has its id and a report, so an asset that loses its
        // report also loses its manager.
        val removedManagers = viewModel.assetManagers
            .filter { manager ->
                val shouldRemove = list.none { asset ->
                    asset.assetId == manager.value.asset.assetId && asset.latestReport != null
                }
                shouldRemove
            }


        Timber.d("[assetmanager] removing ${removedManagers.size} managers")
        // Cleared before being dropped from the map so their map content is removed too.
        removedManagers.values.forEach { it.clear() }

        // Kept and new keys never overlap, since new ones were filtered against the current map.
        viewModel.assetManagers = viewModel.assetManagers.filterKeys { assetManagerKey ->
            !removedManagers.containsKey(assetManagerKey)
        } + newManagers


        if (!finishedBulkUpdate) {
            //update only icons
            if (list.any { it.latestReport != null }) {
                // Launched without waiting, so this emit returns before the icons are set.
                viewModel.viewModelScope.launch { bulkSetAssetLayer(list, map) }
            }
            return
        }

        // True only while no manager has trail data loaded yet.
        val assetsWithManager = viewModel.assetManagers.none { assetManager ->
            assetManager.value.trailDataLoaded
        }

        // Some manager already has trail data, or no asset has a latest report: only redraw layers
        if(!assetsWithManager || list.all { a -> a.latestReport == null}){
            withContext(Dispatchers.Main) {
                // Existing managers redraw the assets on the main thread instead of reloading all
                // reports.
                updateAssetManagers(viewModel, list)
            }
            return
        }

        viewModel.sharedState.finishedBulkUpdate.emit(false)

        // The lambda fetches every valid report grouped by asset id, and the result is read back
        // by asset id below.
        val latestReports = bulkPopulateSources(map, list, viewModel.viewModelScope) {
            Timber.d("[assetmanager] fetching reports")
            val reports = viewModel.mapUseCases.getAllValidReports()
                .groupBy{ it.assetId }
            Timber.d("[assetmanager] fetched reports - populating")
            reports
        }

        Timber.d("[assetmanager] populated")

        list.forEach { asset ->
            viewModel.assetManagers[asset.assetId]?.iconDataLoaded = asset.latestReport != null
        }

        viewModel.assetManagers.filterKeys { latestReports.containsKey(it) }.forEach {(key, manager ) ->
            val reports = latestReports[key] ?: emptyList()
            // A trail needs at least two reports: one report gives reportCount 1 with
            // trailDataLoaded false, three give true.
            manager.trailDataLoaded = reports.count() > 1
            manager.reportCount = reports.count()
            manager.reports = reports
        }

        // Update selected asset if not done already
        if(viewModel.sharedState.selectedAssetId.value != null && viewModel.selectedAssetManager == null){
            // Restores a selection whose manager did not exist when the id was set.
            viewModel.selectAsset(map, viewModel.sharedState.selectedAssetId.value)
        }

        viewModel.sharedState.finishedBulkUpdate.emit(true)
        }
    }
