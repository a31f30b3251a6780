package com.mivilio.android.data.util

import kotlinx.coroutines.flow.Flow

/**
 * Utility for reporting app connectivity status
 */
interface NetworkMonitor {
    /**
     * True if the app can access network data, else false.
     *
     * Returns a flow of [Boolean].
     */
    val isOnline: Flow<Boolean>
}
