// Stand-in for the expression DSL functions of the Mapbox Maps SDK v11.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun get(key: String) = Expression.get(key)

fun literal(value: Long) = Expression.literal(value)

fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit): Expression =
    Expression.InterpolatorBuilder().apply(block).build()
