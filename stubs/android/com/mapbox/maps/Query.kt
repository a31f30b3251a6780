// Stand-in for the rendered-feature query and event types of the Mapbox Maps SDK v11.
package com.mapbox.maps

import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.expressions.generated.Expression

class RenderedQueryGeometry(val screenBox: ScreenBox)

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Expression?)

class QueriedFeature internal constructor(val feature: Feature)

class QueriedRenderedFeature internal constructor(val queriedFeature: QueriedFeature)

/** Sent when a source took new data; [dataId] is the id the data was given with. */
class SourceDataLoaded internal constructor(val sourceId: String, val dataId: String?)
