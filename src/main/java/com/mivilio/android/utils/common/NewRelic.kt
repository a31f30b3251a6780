/*
 * Records a New Relic breadcrumb, with or without attributes, then logs the call's result to
 * Timber at debug level.
 */
package com.mivilio.android.utils.common

import com.newrelic.agent.android.NewRelic
import timber.log.Timber

fun logCustomEvent(eventName: String) {
    val custEvent = NewRelic.recordBreadcrumb(eventName)
    Timber.d("newRelic eventRecorded $custEvent")
}

fun recordBreadcrumb(eventName: String, attributes: Map<String, Any>) {
    val custEvent = NewRelic.recordBreadcrumb(eventName, attributes)
    Timber.d("newRelic eventRecorded $custEvent")
}
