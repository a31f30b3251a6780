/*
 * Compares queried map features by their boolean isStandardEvent property.
 */
package com.mivilio.android.ui.map

import com.mapbox.maps.QueriedRenderedFeature

// Orders features without a standard event before those with one
internal object StandardEventOrder : Comparator<QueriedRenderedFeature> {
    override fun compare(o1: QueriedRenderedFeature, o2: QueriedRenderedFeature): Int {
        val isStandardEvent1 = o1.queriedFeature.feature.getBooleanProperty("isStandardEvent")
        val isStandardEvent2 = o2.queriedFeature.feature.getBooleanProperty("isStandardEvent")
        // False ranks below true, so (false, true) gives a negative result, and equal flags give
        // zero.
        return isStandardEvent1.compareTo(isStandardEvent2)
    }
}
