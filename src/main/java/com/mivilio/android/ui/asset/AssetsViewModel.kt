/*
 * Turns the shared asset list and grouping choice into the asset feed's UI state, and also exposes
 * a one-second tick stream and a search query. On init, one IO coroutine collects the grouping
 * and, inside it, the asset list, sorting by activity or by operator. A second IO coroutine emits
 * a tick every second for as long as the view model lives. Changing the grouping writes back to
 * the shared state, which restarts the collection.
 */
package com.mivilio.android.ui.asset

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivilio.android.domain.util.AssetGrouping
import com.mivilio.android.domain.util.getSortedAssetsForActivity
import com.mivilio.android.domain.util.getSortedAssetsForOperator
import com.mivilio.android.ui.shared.AssetFeedUiState
import com.mivilio.android.ui.shared.SharedState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class AssetsViewModel @Inject constructor(val sharedState: SharedState) : ViewModel() {
    /**
     * Starts as Loading until the first sort publishes a Success.
     */
    private val _assetListState = MutableStateFlow<AssetFeedUiState>(AssetFeedUiState.Loading)
    val assetListState: StateFlow<AssetFeedUiState> = _assetListState.asStateFlow()

    /**
     * With no replay or buffer, ticks emitted while nothing collects are dropped.
     */
    private val _tickFlow = MutableSharedFlow<Unit>()
    val tickFlow: SharedFlow<Unit> = _tickFlow.asSharedFlow()

    private val _searchQuery = MutableStateFlow<String>("")
    val searchQuery = _searchQuery.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            collectAssetsFlow()
        }

        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                _tickFlow.emit(Unit)

                delay(1000)
            }
        }
    }

    private suspend fun collectAssetsFlow() {
        // With nested collectLatest, a new grouping cancels the inner collection and a new asset
        // list cancels the current sort loop, so only the newest pair is sorted.
        sharedState.assetGrouping.collectLatest { grouping ->
            sharedState.assets.collectLatest { assets ->
                when (grouping) {
                    is AssetGrouping.Activity -> {
                        // Re-sort periodically until a new asset list or grouping arrives
                        while (true) {
                            // The selected date is read on each pass, so a date change appears
                            // within five seconds without restarting the collection.
                            val assetListByActivity = getSortedAssetsForActivity(
                                assets = assets,
                                orderType = grouping.orderType,
                                selectedDate = sharedState.selectedDate.value
                            )
                            // Posts the result from the IO coroutine onto viewModelScope's main
                            // dispatcher.
                            viewModelScope.launch {
                                _assetListState.value =
                                    AssetFeedUiState.Success(assetListByActivity)
                            }
                            delay(5000)
                        }
                    }

                    else -> {
                        val assetListByOperator = getSortedAssetsForOperator(
                            assets = assets,
                            orderType = grouping.orderType,
                        )
                        viewModelScope.launch {
                            _assetListState.value = AssetFeedUiState.Success(assetListByOperator)
                        }
                        // The operator sort runs once per asset list, then waits for the next list
                        // or grouping.
                        return@collectLatest
                    }
                }
            }
        }
    }

    fun onAssetFilterChanged(assetGrouping: AssetGrouping) {
        // This triggers the outer collectLatest, which re-sorts under the new grouping.
        sharedState.assetGrouping.value = assetGrouping
    }

    fun onSearchQueryChanged(searchQuery: String) {
        _searchQuery.value = searchQuery
    }
}
