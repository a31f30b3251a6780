/*
 * Fetches the current location for an event, then clears isLocating and couldNotLocate and cancels
 * the timeout and invalid-send jobs held in the shared refs, whatever the outcome. If the scope is
 * still active, it persists the event with the location or null, and for null it also shows the
 * fix-failed notification.
 */
package com.mivilio.android.background

import android.location.Location
import com.mivilio.android.domain.repository.LocationRepository
import com.mivilio.android.ui.map.layers.cancelIfActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal suspend fun BeaconHandler.fetchLocation(
    scope: CoroutineScope,
    event: String,
    timeoutJob: Ref.ObjectRef<Job?>,
    handleAllowSendInvalidJob: Ref.ObjectRef<Job?>
) {
    // A LocationException becomes null, so a failed fetch takes the same path as having no fix.
    val location: Location? = try {
        locationRepository.getCurrentLocation()
    } catch (e: LocationRepository.LocationException) {
        Timber.d("[beacon] failed to getUserCurrentLocation when trying to send $event (${e.message})")
        null
    }
    beaconSharedState.isLocating.emit(false)
    timeoutJob.element.cancelIfActive()
    handleAllowSendInvalidJob.element.cancelIfActive()
    beaconSharedState.couldNotLocate.emit(false)
    if (!scope.isActive) return
    persistLocationData(event, location)
    if (location != null) return
    Timber.w("[beacon] could not get location to send $event")
    showFixFailedNotification()
}
