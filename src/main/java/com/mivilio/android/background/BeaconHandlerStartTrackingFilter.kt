/*
 * Wraps an upstream flow so each collection passes values through
 * BeaconHandlerStartTrackingFilterCollector, which uses the handler to decide what reaches the
 * downstream collector.
 */
package com.mivilio.android.background

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BeaconHandlerStartTrackingFilter<T>(
    private val upstream: Flow<T>,
    private val handler: BeaconHandler
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(
            BeaconHandlerStartTrackingFilterCollector(
                collector,
                handler
            )
        )
    }
}
