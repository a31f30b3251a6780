/*
 * Wraps sheet hiding as a no-argument function usable as a callback.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the bottom sheet in [scope].
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ShowSheetOnRequest(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    /**
     * hide() suspends, so it is launched in scope, and invoke returns before the sheet closes.
     */
    override fun invoke() {
        scope.launch { sheetState.hide() }
    }
}
