/*
 * Helpers for map layers: hex colour parsing, Catmull-Rom smoothing of point lists, null-tolerant
 * job cancellation, a conditional Compose modifier, and turning reports into polylines.
 * catmullRomSpline removes repeated points and slides a four-point window into catmullRom, which
 * samples parameters through the integer linearInterpolate overload. toPolylines returns the
 * List<List<Point>> shape the spline takes, cutting lines at ±180° longitude. No state is shared.
 */
package com.mivilio.android.ui.map.layers

import android.graphics.Color
import androidx.compose.ui.Modifier
import com.mapbox.geojson.Point
import com.mivilio.android.domain.model.ReportMinimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The receiver is hex digits without a leading #; any string Color.parseColor rejects falls back
 * to opaque black.
 */
fun String.toColourInt(): Int {
    return try {
        Color.parseColor("#$this")
    } catch (e: IllegalArgumentException) {
        Color.parseColor("#000000")
    }
}

private fun linearInterpolate(from: Double, to: Double, resolution: Double): Double {
    // Weight 0 returns from and 1 returns to; from 10 to 20 at 0.5 gives 15.
    return (from * (1 - resolution)) + (to * resolution)
}

// Returns `from` followed by `resolution` evenly spaced steps towards `to` (exclusive).
private fun linearInterpolate(from: Double, to: Double, resolution: Int): List<Double> {
    return buildList {
        this.add(from)
        // From 0 to 1 with resolution 3 the step is 0.25, giving [0, 0.25, 0.5, 0.75]; resolution
        // 0 or less gives only [from].
        val step = (to - from) / (resolution + 1)
        for (i in 1..resolution) {
            add(this[i - 1] + step)
        }
    }
}

// Centripetal/chordal Catmull-Rom segment between p1 and p2, parameterised by alpha.
private fun catmullRom(
    p0: Point,
    p1: Point,
    p2: Point,
    p3: Point,
    alpha: Double,
    resolution: Int
): List<Point> {
    var t0 = 0.0
    // Knot spacing is the planar distance in degrees to the previous point raised to alpha;
    // coincident neighbours would make a spacing zero and the divisions below non-finite.
    var t1 = t0 + sqrt(
        (p1.longitude() - p0.longitude()).pow(2)
            .plus((p1.latitude() - p0.latitude()).pow(2))
    ).pow(
        alpha
    )
    var t2 = t1 + sqrt(
        (p2.longitude() - p1.longitude()).pow(2)
            .plus((p2.latitude() - p1.latitude()).pow(2))
    ).pow(
        alpha
    )
    var t3 = t2 + sqrt(
        (p3.longitude() - p2.longitude()).pow(2)
            .plus((p3.latitude() - p2.latitude()).pow(2))
    )
        .pow(alpha)

    // t runs from t1 up to but not including t2, so each call yields resolution + 1 points
    // starting exactly at p1 and stopping short of p2.
    return linearInterpolate(t1, t2, resolution).map { t ->

        val a1x = ((t1 - t) / (t1 - t0) * p0.longitude()) + ((t - t0) / (t1 - t0) * p1.longitude())
        val a1y = ((t1 - t) / (t1 - t0) * p0.latitude()) + ((t - t0) / (t1 - t0) * p1.latitude())

        val a2x = ((t2 - t) / (t2 - t1) * p1.longitude()) + ((t - t1) / (t2 - t1) * p2.longitude())
        val a2y = ((t2 - t) / (t2 - t1) * p1.latitude()) + ((t - t1) / (t2 - t1) * p2.latitude())

        val a3x = ((t3 - t) / (t3 - t2) * p2.longitude()) + ((t - t2) / (t3 - t2) * p3.longitude())
        val a3y = ((t3 - t) / (t3 - t2) * p2.latitude()) + ((t - t2) / (t3 - t2) * p3.latitude())

        // Each level blends the previous pair over a wider knot span, ending with the point on
        // t1..t2.
        val b1x = ((t2 - t) / (t2 - t0) * a1x) + ((t - t0) / (t2 - t0) * a2x)
        val b1y = ((t2 - t) / (t2 - t0) * a1y) + ((t - t0) / (t2 - t0) * a2y)

        val b2x = ((t3 - t) / (t3 - t1) * a2x) + ((t - t1) / (t3 - t1) * a3x)
        val b2y = ((t3 - t) / (t3 - t1) * a2y) + ((t - t1) / (t3 - t1) * a3y)

        Point.fromLngLat(
            ((t2 - t) / (t2 - t1) * b1x) + ((t - t1) / (t2 - t1) * b2x),
            ((t2 - t) / (t2 - t1) * b1y) + ((t - t1) / (t2 - t1) * b2y),
        )
    }
}

// Smooths each polyline; consecutive duplicate points are dropped first, and lines
// with fewer than four remaining points are returned unsmoothed.
fun List<List<Point>>.catmullRomSpline(alpha: Double, resolution: Int): List<List<Point>> {
    return map { segment ->
        buildList {
            // Each point is compared with its predecessor in the original list, so A, A, A
            // collapses to A while A, B, A is kept.
            segment.filterIndexed { index, point ->
                index == 0 || segment[index - 1].let { prev ->
                    prev.latitude() != point.latitude() || prev.longitude() != point.longitude()
                }
            }.also { filtered ->
                if (filtered.size >= 4) {
                    add(filtered.first())
                    addAll(
                        buildList {
                            // Window i fills the span from filtered[i + 1] toward filtered[i + 2];
                            // the outer spans lack a neighbour and stay straight. With 4 points
                            // and resolution 2 the result is p0, p1, two curve points, p2, p3.
                            for (i in 0 until filtered.size - 3) {
                                addAll(
                                    catmullRom(
                                        filtered[i],
                                        filtered[i + 1],
                                        filtered[i + 2],
                                        filtered[i + 3],
                                        alpha,
                                        resolution
                                    )
                                )
                            }
                            add((filtered[filtered.size - 2]))
                            add(filtered.last())
                        }

                    )
                } else {
                    addAll(filtered)
                }
            }
        }
    }
}

/**
 * Both 170 and -170 give 10 degrees to the ±180 line.
 */
private fun distanceToMeridian(longitude: Double): Double =
    if (longitude < 0) 180.0 + longitude else 180 - longitude

typealias Delay = Long

fun Job?.cancelIfActive() {
    this?.let {
        if (isActive)
            cancel()
    }
}

/**
 * Only an active job is cancelled and awaited; one already cancelling or finished returns at once
 * without a join.
 */
suspend fun Job?.cancelAndJoinIfActive() {
    this?.let {
        if (isActive)
            cancelAndJoin()
    }
}

fun Modifier.conditionalModifier(
    condition: Boolean,
    modifier: Modifier
): Modifier {
    // When condition is false the receiver is returned unchanged.
    return if (condition) then(modifier) else this
}

// Builds polylines from reports, splitting a line where it crosses the antimeridian.
fun List<ReportMinimal>.toPolylines(): List<List<Point>> {
    // An empty receiver yields an empty list.
    return buildList<MutableList<Point>> {
        this@toPolylines.forEach { post ->
            if (isEmpty()) add(mutableListOf())
            if (last().isEmpty()) last().add(Point.fromLngLat(post.longitude, post.latitude))
            else last().last().let {
                // Both longitudes must lie beyond ±90, so 170 to -170 splits the line but 10 to
                // -10 does not.
                if ((it.longitude() > 0) != (post.longitude > 0) && abs(it.longitude()) > 90 && abs(
                        post.longitude
                    ) > 90
                ) {
                    val d1 = distanceToMeridian(post.longitude)
                    val d2 = distanceToMeridian(it.longitude())
                    val sum = d1 + d2

                    // From (170, 10) to (-170, 20) the fraction is 10 / 20 = 0.5, so the old line
                    // ends at (180, 15) and a new one starts at (-180, 15).
                    linearInterpolate(
                        it.latitude(),
                        post.latitude,
                        d2 / sum
                    ).let { latitude ->
                        last().add(Point.fromLngLat(if (it.longitude() > 0) 180.0 else -180.0, latitude))
                        add(
                            mutableListOf(Point.fromLngLat(if (post.longitude > 0) 180.0 else -180.0, latitude))
                        )
                    }
                }
                // After a split last() is the new line, so the report's point follows its boundary
                // point.
                last().add(Point.fromLngLat(post.longitude, post.latitude))
            }
        }
    }
}
