/*
 * Drives a Material 3 bottom sheet scaffold by keeping the chosen content in Compose state and
 * moving the sheet through suspend calls launched on the given coroutine scope.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetManager(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    val bottomSheetContent = mutableStateOf<BottomSheetContent?>(null)

    /**
     * The content is set before the sheet opens, so it has something to draw, and the sheet opens
     * only to its partially expanded height.
     */
    fun showBottomSheet(content: BottomSheetContent) {
        bottomSheetContent.value = content
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.partialExpand()
        }
    }

    /**
     * The content is cleared only after hide() returns, so the sheet keeps drawing its content
     * while it closes.
     */
    fun hideBottomSheet() {
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.hide()
            bottomSheetContent.value = null
        }
    }
}
