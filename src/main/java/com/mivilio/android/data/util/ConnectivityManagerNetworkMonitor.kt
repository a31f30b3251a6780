/*
 * Reports internet connectivity as a cold, conflated flow built on a ConnectivityManager network
 * callback. Each collector registers its own callback and first receives the current state. After
 * that it gets a value whenever a network with internet capability appears or is lost. The
 * callback is unregistered when collection ends, and conflate keeps only the latest value for slow
 * collectors.
 */
package com.mivilio.android.data.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import javax.inject.Inject

/**
 * Implementation of [NetworkMonitor] based on [ConnectivityManager].
 */
class ConnectivityManagerNetworkMonitor @Inject constructor(
    private val context: Context
) : NetworkMonitor {

    @SuppressLint("MissingPermission")
    override val isOnline: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService<ConnectivityManager>()
        if (connectivityManager == null) {
            // If the system service is missing, the flow emits false once and completes.
            channel.trySend(false)
            channel.close()
            return@callbackFlow
        }
        val callback = object : NetworkCallback() {
            // Keep track of which networks have been registered.
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                networks += network
                // trySend does not suspend, so it can be called from the system callback thread.
                // Values are not deduplicated, so two networks becoming available emit true twice.
                channel.trySend(true)
            }

            override fun onLost(network: Network) {
                networks -= network
                // The flow stays online while any other tracked network remains. For example, with
                // networks A and B registered, losing A emits true and then losing B emits false.
                channel.trySend(networks.isNotEmpty())
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // Registering before sending the snapshot means a change that happens in between still
        // arrives through the callback.
        connectivityManager.registerNetworkCallback(request, callback)

        // Send the current state to get started.
        channel.trySend(connectivityManager.isCurrentlyConnected())

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
        .conflate()

    /**
     * Gives false when there is no active network or when its capabilities are unavailable.
     */
    private fun ConnectivityManager.isCurrentlyConnected() = activeNetwork?.let { activeNetwork ->
        getNetworkCapabilities(activeNetwork)
    }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
}
