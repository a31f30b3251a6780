/*
 * Holds app-wide UI state built from the window size class and network status. isOffline inverts
 * the monitor's online flow and exposes it as a StateFlow in the caller's scope.
 */
package com.mivilio.android.ui

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Stable
import com.mivilio.android.data.util.NetworkMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Stable
class TpAppState(
    coroutineScope: CoroutineScope,
    val windowSizeClass: WindowSizeClass,
    networkMonitor: NetworkMonitor,
) {

    /**
     * For example, isOnline emitting true gives false. The value starts at false and stops sharing
     * five seconds after the last subscriber leaves.
     */
    val isOffline = networkMonitor.isOnline.map(Boolean::not)
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5_000,
            ),
            initialValue = false,
        )
}
