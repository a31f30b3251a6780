// Stand-in for Play services' LocationServices (play-services-location): the fused location client needs Google Play
// services on the device, which the host has not. The client handed out here reads Android's LocationManager (GPS
// provider) instead, so runs and tests feed it fixes through the location manager. Only the members the app calls
// (LocationRepositoryImpl) work; any other member throws.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
        val client = LocationManagerClient(context.getSystemService(LocationManager::class.java)!!)
        return Proxy.newProxyInstance(
            FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)
        ) { proxy, method, args ->
            when {
                method.name == "getCurrentLocation" && args.size == 2 && args[1] is CancellationToken ->
                    client.currentLocation(args[1] as CancellationToken)
                method.name == "requestLocationUpdates" && args.size == 3 && args[1] is LocationCallback ->
                    client.requestUpdates(args[0] as LocationRequest, args[1] as LocationCallback, args[2] as Looper)
                method.name == "removeLocationUpdates" && args[0] is LocationCallback ->
                    client.removeUpdates(args[0] as LocationCallback)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> proxy === args[0]
                method.name == "toString" -> "FusedLocationProviderClient(LocationManager)"
                else -> throw UnsupportedOperationException("FusedLocationProviderClient.${method.name}")
            }
        } as FusedLocationProviderClient
    }

    @SuppressLint("MissingPermission") // the location manager throws SecurityException without it
    private class LocationManagerClient(private val manager: LocationManager) {
        private val listeners = ConcurrentHashMap<LocationCallback, LocationListener>()

        /** The next fix the provider reports; a cancelled token stops the wait. */
        fun currentLocation(token: CancellationToken) = TaskCompletionSource<Location>(token).also { source ->
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    manager.removeUpdates(this)
                    source.trySetResult(location)
                }
            }
            token.onCanceledRequested { manager.removeUpdates(listener) }
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
        }.task

        fun requestUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Any {
            val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
            listeners.put(callback, listener)?.let(manager::removeUpdates)
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis, 0f, listener, looper)
            return Tasks.forResult<Void>(null)
        }

        fun removeUpdates(callback: LocationCallback): Any {
            listeners.remove(callback)?.let(manager::removeUpdates)
            return Tasks.forResult<Void>(null)
        }
    }
}
