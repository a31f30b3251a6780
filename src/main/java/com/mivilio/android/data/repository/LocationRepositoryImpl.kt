/*
 * Turns the fused location client into coroutine calls: a one-shot high-accuracy fix bounded by a
 * timeout, and a Flow of periodic fixes. Both report a SecurityException from a missing location
 * permission as LocationRepository.LocationException, and the one-shot call reports an expired
 * timeout the same way.
 */
package com.mivilio.android.data.repository

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.mivilio.android.domain.repository.LocationRepository
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration
import javax.inject.Inject

/**
 * Locations from the fused location client. A missing permission or a timeout is reported as a
 * LocationException.
 */
@SuppressLint("MissingPermission")
class LocationRepositoryImpl @Inject constructor(
    private val context: Context,
    private val client: FusedLocationProviderClient,
) : LocationRepository {

    /**
     * The result is nullable because the client may finish without a fix.
     */
    override suspend fun getCurrentLocation(timeout: Duration): Location? {
        // The token lets the Play services request be stopped if the coroutine gives up waiting.
        val cancellation = CancellationTokenSource()
        return try {
            withTimeout(timeout) {
                client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token).await()
            }
        } catch (e: TimeoutCancellationException) {
            // Stops the pending platform request, then replaces the timeout with a
            // LocationException naming the duration.
            cancellation.cancel()
            throw LocationRepository.LocationException("No location within $timeout")
        } catch (e: SecurityException) {
            throw LocationRepository.LocationException(e.message ?: "Location permission missing")
        }
    }

    override fun getLocationUpdates(interval: Duration, maxInterval: Duration): Flow<Location?> =
        callbackFlow {
            // interval sets the desired update period in milliseconds, and maxInterval lets the
            // provider batch fixes. With 10 s and 60 s, one callback may carry several fixes, but
            // only lastLocation is sent on.
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval.inWholeMilliseconds)
                .setMaxUpdateDelayMillis(maxInterval.inWholeMilliseconds)
                .build()
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // trySend never suspends, which suits a callback on the main looper; if the
                    // channel cannot take the value, it is dropped.
                    trySend(result.lastLocation)
                }
            }
            try {
                client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                    .addOnFailureListener { close(it) }
            } catch (e: SecurityException) {
                close(LocationRepository.LocationException(e.message ?: "Location permission missing"))
            }
            // Keeps the producer open until the collector cancels or the flow is closed, then
            // unregisters the callback so updates stop.
            awaitClose { client.removeLocationUpdates(callback) }
        }
}
