/*
 * Click action that shows the sorting dialog by setting the shared state to true. It never sets it
 * back to false.
 */
package com.mivilio.android.ui.asset

import androidx.compose.runtime.MutableState

internal class AssetScaffoldOpenSortingAction(
    private val showSortingDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSortingDialogState.value = true
    }
}
