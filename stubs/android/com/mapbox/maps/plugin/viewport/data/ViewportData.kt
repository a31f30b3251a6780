// Stand-in for the viewport data types of the Mapbox Maps SDK v11.
package com.mapbox.maps.plugin.viewport.data

class FollowPuckViewportStateOptions private constructor(val pitch: Double?) {
    class Builder {
        private var pitch: Double? = null

        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = FollowPuckViewportStateOptions(pitch)
    }
}

enum class ViewportStatusChangeReason { IDLE_REQUESTED, TRANSITION_SUCCEEDED, USER_INTERACTION }
