package com.mivilio.android.domain.repository

import android.app.Service

/**
 * Extras may be null as a whole, and individual values may also be null.
 */
interface ServiceRepository {
    /**
     * Start a service as foreground.
     *
     * @param extras The initial parameters for the service.
     */
    fun startForegroundService(
        serviceClass: Class<out Service>,
        extras: Map<String, Any?>?
    )

    fun stopService(serviceClass: Class<out Service>)

    fun isServiceRunning(serviceClass: Class<out Service>): Boolean
}
