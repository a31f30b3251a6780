/*
 * Starts, stops and checks Android services by class. Start and stop both first ask
 * isServiceRunning, which looks in the system's running-services list. Starting a service that is
 * already listed only logs, and stopping one that is not listed does nothing.
 */
package com.mivilio.android.data.repository

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.mivilio.android.domain.repository.ServiceRepository
import timber.log.Timber
import javax.inject.Inject

class ServiceRepositoryImpl @Inject constructor(private val context: Context) : ServiceRepository {

    override fun isServiceRunning(serviceClass: Class<out Service?>): Boolean {
        // Int.MAX_VALUE asks for as many entries as the system will give, so that no running
        // service is cut off before the name comparison.
        val serviceRunning = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getRunningServices(
            Int.MAX_VALUE
        )
        for (info in serviceRunning!!) {
            // Matching uses the fully qualified class name.
            if (serviceClass.name == info.service.className) {
                return true
            }
        }
        return false
    }

    override fun startForegroundService(serviceClass: Class<out Service?>, extras: Map<String, Any?>?) {
        if (isServiceRunning(serviceClass)) {
            Timber.d("hello service ${serviceClass.name} already running")
            return
        }
        val intent = Intent(context, serviceClass)
        // Only Int and String values are copied into the intent; values of other types and nulls
        // are dropped without notice.
        extras?.forEach {
            when (val value = it.value) {
                is Int -> intent.putExtra(it.key, value)
                is String -> intent.putExtra(it.key, value)
            }
        }
        // On newer API levels ContextCompat calls startForegroundService, and on older ones it
        // falls back to startService.
        ContextCompat.startForegroundService(context, intent)
        Timber.d("hello service ${serviceClass.name} has started")
    }

    override fun stopService(serviceClass: Class<out Service?>) {
        if (isServiceRunning(serviceClass)) {
            val intent = Intent(context, serviceClass)
            context.stopService(intent)
            Timber.d("hello service ${serviceClass.name} has stopped")
        }
    }
}
