// Stand-in for Compose Foundation 1.6's snapping API (SnapPositionInLayout, the one-velocity SnapLayoutInfoProvider
// and the calls that take them), which the date picker's calendar library was built on: com.kizitonwose.calendar:compose
// 2.5.0 is the newest served, and Foundation 1.7 reshaped that API. tools/calendar-rules.txt points the library's
// calls here (jarjar, applied by tools/android-resources.sh); each call is handed on to Foundation 1.7's snapping.
@file:OptIn(ExperimentalFoundationApi::class)

package stubs.compose.snapping

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider as FoundationSnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior as foundationSnapFlingBehavior

fun interface SnapPositionInLayout {
    fun position(layoutSize: Int, itemSize: Int, beforeContentPadding: Int, afterContentPadding: Int, itemIndex: Int): Int
}

interface SnapLayoutInfoProvider {
    fun calculateApproachOffset(initialVelocity: Float): Float
    fun calculateSnappingOffset(currentVelocity: Float): Float
}

fun SnapLayoutInfoProvider(lazyListState: LazyListState, positionInLayout: SnapPositionInLayout): SnapLayoutInfoProvider {
    val provider = FoundationSnapLayoutInfoProvider(lazyListState, object : SnapPosition {
        override fun position(layoutSize: Int, itemSize: Int, beforeContentPadding: Int, afterContentPadding: Int, itemIndex: Int, itemCount: Int) =
            positionInLayout.position(layoutSize, itemSize, beforeContentPadding, afterContentPadding, itemIndex)
    })
    return object : SnapLayoutInfoProvider {
        override fun calculateApproachOffset(initialVelocity: Float) = provider.calculateApproachOffset(initialVelocity, 0f)
        override fun calculateSnappingOffset(currentVelocity: Float) = provider.calculateSnapOffset(currentVelocity)
    }
}

@Composable
fun rememberSnapFlingBehavior(snapLayoutInfoProvider: SnapLayoutInfoProvider): SnapFlingBehavior {
    val provider = remember(snapLayoutInfoProvider) {
        object : FoundationSnapLayoutInfoProvider {
            override fun calculateApproachOffset(velocity: Float, decayOffset: Float) =
                snapLayoutInfoProvider.calculateApproachOffset(velocity)
            override fun calculateSnapOffset(velocity: Float) = snapLayoutInfoProvider.calculateSnappingOffset(velocity)
        }
    }
    return foundationSnapFlingBehavior(provider) as SnapFlingBehavior
}
