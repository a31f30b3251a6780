/*
 * Lists what the map can track: the user or the selected asset.
 */
package com.mivilio.android.ui.shared

enum class TrackingTarget {
    USER,
    SELECTED_ASSET
}
