// Stand-in for the attribution plugin accessor of the Mapbox Maps SDK v11.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin

val MapView.attribution: OrnamentPlugin get() = attributionPlugin
