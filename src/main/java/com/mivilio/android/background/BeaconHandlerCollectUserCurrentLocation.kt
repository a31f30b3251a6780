/*
 * Lets an event be saved without a location: while the scope is active, any emission on
 * allowSendInvalid, whatever its value, stops a running location fetch, clears isLocating and
 * persists the event with a null location.
 */
package com.mivilio.android.background

import com.mivilio.android.ui.map.layers.cancelIfActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

internal suspend fun BeaconHandler.collectUserCurrentLocation(
    scope: CoroutineScope,
    locationFetchJob: Job,
    event: String,
    handleAllowSendInvalidJob: Ref.ObjectRef<Job?>
) {
    beaconSharedState.allowSendInvalid
        .map { scope.isActive }
        .filter { it }
        .collect {
            // If the fetch job has already ended, the event is not persisted a second time here.
            if (!locationFetchJob.isActive) return@collect
            // Stop waiting for a fix and persist the event without a location
            locationFetchJob.cancelAndJoin()
            beaconSharedState.isLocating.emit(false)
            persistLocationData(
                event = event,
                location = null
            )
            // fetchLocation cancels the job in this same ref, so whichever path finishes first
            // ends it.
            handleAllowSendInvalidJob.element.cancelIfActive()
        }
}
