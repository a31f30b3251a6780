package com.mivilio.android.domain.repository

import android.location.Location
import f6.a_2
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/**
 * Defines location-related operations.
 */
interface LocationRepository {

    /**
     * Carries only a message with no cause attached. getCurrentLocation uses a_2.b.a() as its
     * timeout when callers omit one.
     */
    class LocationException(message: String) : Exception(message)

    /**
     * Get the current location.
     *
     * @return The current location, or `null` if the location is unknown.
     */
    suspend fun getCurrentLocation(timeout: Duration = a_2.b.a()): Location?

    /**
     * Set up location tracking at the specified interval.
     *
     * @param interval the amount of time between location updates
     * @return A Flow that emits a location update whenever the current location changes.
     */
    fun getLocationUpdates(
        interval: Duration,
        maxInterval: Duration
    ): Flow<Location?>
}
