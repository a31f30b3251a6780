// Stand-in for the scalebar plugin accessor of the Mapbox Maps SDK v11.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.OrnamentPlugin

val MapView.scalebar: OrnamentPlugin get() = scalebarPlugin
