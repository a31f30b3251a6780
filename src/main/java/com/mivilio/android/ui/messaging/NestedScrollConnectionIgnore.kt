/*
 * Nested-scroll connection that, after its child scrolls or flings, consumes all leftover vertical
 * movement and none of the horizontal, so only the horizontal remainder reaches ancestors.
 */
package com.mivilio.android.ui.messaging

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@Stable
class NestedScrollConnectionIgnore : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return available.copy(x = 0f)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return available.copy(x = 0f)
    }
}
