/*
 * Defines three Mapbox style layers over one "report_dots" source, and the helper that turns event
 * types into icon names. Each feature is read through its isStandardEvent, colour and eventIcon
 * properties. The two circle layers share the same zoom-driven opacity and differ only in colour
 * and radius: the white one is always 0.5 to 1 pixel larger, so it forms a rim when drawn beneath
 * the coloured dots. The symbol layer adds an icon on top of non-standard events only, and the
 * names that toEventIcon produces are the values expected in eventIcon.
 */
package com.mivilio.android.ui.map.layers

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import java.util.Locale

// Standard events fade in with zoom, all other events stay fully opaque.
private fun opacityInterpolation() = interpolate {
    // Base 1.3 makes the fade steeper near the upper stop. For a standard event at zoom 9 the step
    // fraction is (1.3 - 1) / (1.69 - 1), about 0.43, so opacity is about 0.72 rather than the
    // linear 0.75.
    exponential {
        literal(1.3)
    }
    zoom()
    // Zooms below 0 or above 10 clamp to the nearest stop, so standard events stay invisible at
    // zoom 0 and fully opaque from zoom 10 upward.
    stop(
        Expression.literal(0L) to Expression.switchCase(
            Expression.get("isStandardEvent") to Expression.literal(0.0),
            fallback = Expression.literal(1.0)
        )
    )
    stop(
        Expression.literal(8L) to Expression.switchCase(
            Expression.get("isStandardEvent") to Expression.literal(0.5),
            fallback = Expression.literal(1.0)
        )
    )
    stop(
        Expression.literal(10L) to Expression.switchCase(
            Expression.get("isStandardEvent") to Expression.literal(1.0),
            fallback = Expression.literal(1.0)
        )
    )
}

/**
 * White halo layer whose radius always exceeds reportDotLayer's, by 0.5 at zoom 0 and by 1.0 at
 * zoom 10 for both event kinds.
 */
fun reportDotBackgroundLayer() = circleLayer(layerId = "report_dots_bg", sourceId = "report_dots") {
    circleColor("white")
    circleRadius(interpolate {
        // Base 1.1 keeps growth gentle. At zoom 5 the fraction is (1.1^5 - 1) / (1.1^10 - 1),
        // about 0.38, so a standard halo is about 2.15 pixels.
        exponential {
            literal(1.1)
        }
        zoom()
        stop(
            Expression.literal(0L) to Expression.switchCase(
                Expression.get("isStandardEvent") to Expression.literal(1.0),
                fallback = Expression.literal(2.0)
            )
        )
        stop(
            Expression.literal(10L) to Expression.switchCase(
                Expression.get("isStandardEvent") to Expression.literal(4.0),
                fallback = Expression.literal(10.0)
            )
        )
    })
    circleOpacity(opacityInterpolation())
}

/**
 * Draws icons for non-standard events only, sharing the circles' source, so every iconed feature
 * also gets a halo and a coloured dot.
 */
fun reportDotIconLayer() = symbolLayer(layerId = "report_events", sourceId = "report_dots") {
    filter(
        Expression.not(get("isStandardEvent"))
    )
    iconImage(get("eventIcon"))
    iconSize(interpolate {
        exponential {
            literal(1.1)
        }
        zoom()
        // Icons grow from a tenth of their image size at zoom 0 to full size at zoom 10.
        stop(Expression.literal(0L) to Expression.literal(0.1))
        stop(Expression.literal(10L) to Expression.literal(1.0))
    })
    // In Mapbox, this tint only changes icons whose images were added as SDF; other images keep
    // their own colours.
    iconColor(Color.WHITE)
    // With overlap disabled, icons that would collide with already placed symbols are hidden,
    // while the circles beneath them still show.
    iconAllowOverlap(false)
    // Viewport alignment keeps icons upright on screen when the map is rotated.
    iconRotationAlignment(IconRotationAlignment.VIEWPORT)
}

/**
 * Coloured dot taking its fill straight from each feature's colour property. At zoom 5 a standard
 * dot is about 1.46 pixels (0.5 plus 0.38 of 2.5), and a non-standard one about 4.4 pixels.
 */
fun reportDotLayer() = circleLayer(layerId = "report_dots", sourceId = "report_dots") {
    circleColor(get("colour"))
    circleRadius(interpolate {
        exponential {
            literal(1.1)
        }
        zoom()
        stop(
            Expression.literal(0L) to Expression.switchCase(
                Expression.get("isStandardEvent") to Expression.literal(0.5),
                fallback = Expression.literal(1.5)
            )
        )
        stop(
            Expression.literal(10L) to Expression.switchCase(
                Expression.get("isStandardEvent") to Expression.literal(3.0),
                fallback = Expression.literal(9.0)
            )
        )
    })
    // Uses the same opacity curve as the halo, so dot and rim fade together and the rim never
    // shows without its dot.
    circleOpacity(opacityInterpolation())
}

// Maps an event type to the name of its map icon: lower-cased, the name of its event_ drawable
// without the prefix, under which loadEventIconResources registers the image.
fun String.toEventIcon(): String {
    // Several types share an icon (EVT_STANDARD and EVT_SCHEDULED, EVT_DISTRESS and
    // EVT_DISTRESS_START, EVT_WINCH and EVT_MANUAL), and any unlisted type, including an empty
    // string, maps to "unknown".
    return when (this) {
        "EVT_STANDARD", "EVT_SCHEDULED" -> "standard"
        "EVT_SHUTDOWN" -> "shutdown"
        "EVT_ENGINEOFF" -> "engineStop"
        "EVT_POINTOFINTEREST" -> "pointOfInterest"
        "EVT_CONFIG" -> "config"
        "EVT_MANUAL_LOAD" -> "manualLoad"
        "EVT_MANUAL" -> "manual"
        "EVT_ENGINEON" -> "engineStart"
        "EVT_SWITCH" -> "resource_switch"
        "EVT_STARTUP" -> "startup"
        "EVT_WINCH" -> "manual"
        "EVT_LANDING" -> "landing"
        "EVT_TAKEOFF" -> "takeoff"
        "EVT_COURSE_CHANGE" -> "courseChange"
        "EVT_ALERT" -> "alert"
        "EVT_SARREQ" -> "sarRequest"
        "EVT_SARCANCEL" -> "sarCancel"
        "EVT_HOVER" -> "hover"
        "EVT_HOVER_START" -> "hoverStart"
        "EVT_HOVER_STOP" -> "hoverStop"
        "EVT_OOOI_OUT" -> "oooiout"
        "EVT_OOOI_OFF" -> "oooioff"
        "EVT_OOOI_IN" -> "oooiin"
        "EVT_OOOI_ON" -> "oooion"
        "EVT_DROP" -> "drop"
        "EVT_ENGINEEXCEEDANCE" -> "engineExceedence"
        "EVT_FILL" -> "fill"
        "EVT_DROP_STOP" -> "dropStop"
        "EVT_FILL_START" -> "fillStart"
        "EVT_FILL_STOP" -> "fillStop"
        "EVT_DISTRESS" -> "distressStart"
        "EVT_DISTRESS_START" -> "distressStart"
        "EVT_TRACKING_RESUME" -> "trackingResumed"
        "EVT_TRACKING_SUSPEND" -> "trackingSuspended"
        "EVT_ROTOR_BRAKE_ON" -> "rotorBrakeOn"
        "EVT_ROTOR_BRAKE_OFF" -> "rotorBrakeOff"
        "EVT_GEOFENCE_SUSPEND" -> "geofenceSuspend"
        "EVT_ASCENTEXCEEDENCE" -> "assentExceedence"
        "EVT_DESCENTEXCEEDENCE" -> "decentExceedence"
        "EVT_MISSION_START" -> "missionStart"
        "EVT_MISSION_STOP" -> "missionStop"
        "EVT_DISTRESS_CANCEL" -> "distressCancel"
        "EVT_TEXT" -> "text"
        "EVT_DROP_START" -> "dropStart"
        "EVT_DROP_END" -> "dropEnd"
        "EVT_NONE" -> "none"
        "EVT_UNKNOWN" -> "unknown"
        else -> "unknown"
    }.lowercase(Locale.ROOT)
}
