/*
 * Starts the given Android service class through the service repository's foreground-service call
 * with optional extras, writing a debug log line just before.
 */
package com.mivilio.android.domain.use_case

import android.app.Service
import com.mivilio.android.domain.repository.ServiceRepository
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StartService @Inject constructor(
    private val repository: ServiceRepository
) {
    operator fun invoke(
        serviceClass: Class<out Service>,
        extras: Map<String, Any>?
    ) {
        Timber.d("Hello asset service has been started")
        repository.startForegroundService(serviceClass, extras)
    }
}
