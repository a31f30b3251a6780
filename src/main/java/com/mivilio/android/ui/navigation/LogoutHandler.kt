/*
 * Wraps onLogoutCall as a no-argument callback, with the view model, coroutine scope and sheet
 * state fixed at construction.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.material.ModalBottomSheetState
import com.mivilio.android.ui.shared.SharedViewModel
import kotlinx.coroutines.CoroutineScope

class LogoutHandler (
    private val viewModel: SharedViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        onLogoutCall(viewModel, scope, sheetState)
    }

}
