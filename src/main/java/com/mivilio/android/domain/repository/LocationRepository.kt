package com.mivilio.android.domain.repository

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/**
 * Defines location-related operations.
 */
interface LocationRepository {

    /**
     * Carries only a message with no cause attached. getCurrentLocation waits without a time limit
     * when callers omit a timeout.
     */
    class LocationException(message: String) : Exception(message)

    /**
     * Get the current location.
     *
     * @return The current location, or `null` if the location is unknown.
     */
    suspend fun getCurrentLocation(timeout: Duration = Duration.INFINITE): Location?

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
