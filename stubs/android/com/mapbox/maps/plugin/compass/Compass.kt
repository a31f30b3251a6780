// Stand-in for the compass plugin accessor of the Mapbox Maps SDK v11.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin

val MapView.compass: OrnamentPlugin get() = compassPlugin
