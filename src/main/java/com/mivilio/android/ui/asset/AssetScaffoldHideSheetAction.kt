/*
 * Wraps a sheet-hiding callback as a function object that forwards each call.
 */
package com.mivilio.android.ui.asset

internal class AssetScaffoldHideSheetAction(
    private val hideSheet: () -> Unit
) : () -> Unit {
    override fun invoke() {
        hideSheet()
    }
}
