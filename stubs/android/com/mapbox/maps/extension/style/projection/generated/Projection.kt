// Stand-in for the projection DSL of the Mapbox Maps SDK v11.
package com.mapbox.maps.extension.style.projection.generated

import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName

class Projection internal constructor(val name: ProjectionName)

fun projection(name: ProjectionName) = Projection(name)
