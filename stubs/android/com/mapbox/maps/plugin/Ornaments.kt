// Stand-in for the ornament plugins (attribution, logo, scale bar, compass) of the Mapbox Maps SDK v11: their position and margins only.
package com.mapbox.maps.plugin

class OrnamentPlugin internal constructor() {
    var position: Int = 0
    var marginLeft: Float = 0f
    var marginTop: Float = 0f
    var marginRight: Float = 0f
    var marginBottom: Float = 0f
}
