/*
 * Factory that returns a new dialog-visibility state, starting false, on every call.
 */
package com.mivilio.android.ui.asset

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val assetScaffoldSortingDialogState: () -> MutableState<Boolean> = {
    mutableStateOf(false)
}
