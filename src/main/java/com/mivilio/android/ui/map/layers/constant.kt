/*
 * Shared ids for the map's sources and layers, plus fixed keys and a default point.
 */
package com.mivilio.android.ui.map.layers

import com.mapbox.geojson.Point

const val SELECTED_TRAIL_LAYER_BACKGROUND_REFERENCE: String = "selected_trail_bg"
const val SELECTED_TRAIL_LAYER_REFERENCE: String = "selected_trail"
const val SELECTED_TRAIL_DASH_LAYER_REFERENCE: String = "selected_trail_dash"

const val TRAIL_LAYER_BACKGROUND_REFERENCE: String = "trail_bg"
/**
 * Also the id of the trail GeoJSON source, as ASSET_LAYER_REFERENCE and REPORT_DOT_LAYER_REFERENCE
 * are for theirs; setupLayers and clearAllSources look sources up by these ids.
 */
const val TRAIL_LAYER_REFERENCE: String = "trail"
const val ASSET_LAYER_REFERENCE: String = "asset"
const val ASSET_LABEL_LAYER_REFERENCE: String = "asset_lbl"
const val REPORT_DOT_LAYER_REFERENCE: String = "report_dots"
const val REPORT_DOT_LAYER_BACKGROUND_REFERENCE: String = "report_dots_bg"
const val EVENT_LAYER_REFERENCE: String = "report_events"

const val assetPrefix = "asset_"
const val eventPrefix = "event_"

/**
 * Point.fromLngLat takes longitude first, then latitude.
 */
val mivilioHQ: Point = Point.fromLngLat(170.5007398, -45.8793837)
const val courseKey = "course"
