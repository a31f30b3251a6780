/*
 * Stops the given Android service class through the service repository after a debug log line.
 * LogoutUseCase reaches it through ServiceUseCases to stop the reports service.
 */
package com.mivilio.android.domain.use_case

import android.app.Service
import com.mivilio.android.domain.repository.ServiceRepository
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StopService @Inject constructor(
    private val repository: ServiceRepository
) {
    operator fun invoke(serviceClass: Class<out Service>){
        Timber.d("Hello asset service has been stopped")
        repository.stopService(serviceClass)
    }
}
