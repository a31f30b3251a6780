/*
 * Cancels the previous beacon job and waits on it before running the replacement block in the same
 * scope.
 */
package com.mivilio.android.background

import com.mivilio.android.ui.map.layers.cancelAndJoinIfActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun CoroutineScope.beaconRestart(
    beaconJob: Job?,
    block: suspend CoroutineScope.() -> Unit
) {
    beaconJob.cancelAndJoinIfActive()
    block()
}
