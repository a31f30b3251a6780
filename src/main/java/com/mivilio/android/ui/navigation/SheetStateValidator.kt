package com.mivilio.android.ui.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

/**
 * Accepts every value change of the map's bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
internal val SheetStateValidator: (ModalBottomSheetValue) -> Boolean = {
    when (it) {
        // The when is exhaustive with no false branch, so no sheet value change is ever refused.
        ModalBottomSheetValue.Expanded, ModalBottomSheetValue.HalfExpanded -> true
        ModalBottomSheetValue.Hidden -> true
    }
}
