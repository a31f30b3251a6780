// Stand-in for the localization extension of the Mapbox Maps SDK v11.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

/**
 * Localizes the style's own label layers. The stand-in's styles hold only the layers the app adds, which
 * carry their own text, so there is nothing to change.
 */
@Suppress("UNUSED_PARAMETER")
fun Style.localizeLabels(locale: Locale) = Unit
