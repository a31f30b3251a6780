/*
 * Forwards to onSheetHide with the scope and sheet state fixed at construction, so it works as a
 * no-argument callback.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class SheetHideHandler(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        onSheetHide(scope, sheetState)
    }

}
