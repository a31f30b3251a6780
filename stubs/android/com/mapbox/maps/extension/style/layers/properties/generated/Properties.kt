// Stand-in for the generated layer property enums of the Mapbox Maps SDK v11.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility { VISIBLE, NONE }

enum class LineCap { ROUND, SQUARE }

enum class LineJoin { ROUND }

enum class IconTextFit { BOTH }

enum class TextAnchor { TOP }

enum class IconRotationAlignment { MAP, VIEWPORT }

enum class IconPitchAlignment { MAP }

enum class ProjectionName { MERCATOR }
