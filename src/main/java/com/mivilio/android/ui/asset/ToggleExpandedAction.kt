/*
 * Flips the Boolean at one fixed index on each call. An index outside the list throws.
 */
package com.mivilio.android.ui.asset

internal class ToggleExpandedAction(
    private val expanded: MutableList<Boolean>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        expanded[index] = !expanded[index]
    }
}
