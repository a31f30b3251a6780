/*
 * Shares one app-wide bottom sheet state, starting at DEFAULT; any holder of this injected
 * singleton can set it, and collectors receive the latest value.
 */
package com.mivilio.android.ui.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BottomSheetSharedState @Inject constructor() {
    private val _showBottomSheetWith = MutableStateFlow(BottomSheetStates.DEFAULT)
    val showBottomSheetWith: StateFlow<BottomSheetStates> = _showBottomSheetWith

    /**
     * Setting the value already held emits nothing, because a StateFlow skips equal values.
     */
    fun setBottomSheetState(state: BottomSheetStates) {
        _showBottomSheetWith.value = state
    }
}
