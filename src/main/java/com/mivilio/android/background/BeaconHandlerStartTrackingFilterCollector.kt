/*
 * Forwards values downstream except Locations whose time equals handler.lastPositionTime; null
 * values always pass, so a fix that carries the last recorded time is dropped.
 */
package com.mivilio.android.background

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal class BeaconHandlerStartTrackingFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val handler: BeaconHandler
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val position =  value as Location?

        if (position == null || position.time != handler.lastPositionTime)
            downstream.emit(value)
    }
}
