/*
 * Map display modes, each holding a Mapbox style URL as its label; fromLabel returns null when no
 * style matches.
 */
package com.mivilio.android.utils.common

enum class MapViewUnit(val label: String) {
    STANDARD("mapbox://styles/mapbox/outdoors-v12"),
    HYBRID("mapbox://styles/mapbox/satellite-streets-v12"),
    SATELLITE("mapbox://styles/mapbox/satellite-v9");

    companion object {
        fun fromLabel(label: String): MapViewUnit? =
            MapViewUnit.values().find { it.label == label }
    }
}
