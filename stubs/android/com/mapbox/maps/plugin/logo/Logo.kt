// Stand-in for the logo plugin accessor of the Mapbox Maps SDK v11.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin

val MapView.logo: OrnamentPlugin get() = logoPlugin
