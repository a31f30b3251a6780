/*
 * Trail and asset visibility choices keyed by stored label; fromLabel does an exact match and
 * returns null when none fits.
 */
package com.mivilio.android.utils.common

enum class TrailOptions(val label: String) {
    TRAIL_NONE_ASSETS_ONLY("trailsNoneAssetsOnly"),
    TRAILS_ALL_ASSETS_ALL("trailsAllAssetsAll"),
    TRAILS_SELECTED_ASSETS_ALL("trailsSelectedAssetsAll"),
    TRAILS_SELECTED_ASSETS_SELECTED("trailsSelectedAssetsSelected");


    companion object {
        fun fromLabel(label: String): TrailOptions? =
            TrailOptions.values().find { it.label == label }
    }

}
