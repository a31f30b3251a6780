// Stand-in for com.mapbox.common.Cancelable of the Mapbox common SDK.
package com.mapbox.common

fun interface Cancelable {
    fun cancel()
}
