/*
 * Formatting helpers for the UI that turn epoch times into local or UTC display strings and render
 * coordinates, speeds, heights and courses in the unit named by a MeasurementUnit label. The
 * unit-driven functions compare the unit string against MeasurementUnit labels and fall back to a
 * default format when nothing matches. Speeds arrive in km/h and heights in metres.
 * formatLatitudeLongitude routes each coordinate through formatLocation, which uses
 * getSexagesimalRemainder for minutes and seconds. Smaller helpers map labels to string resources,
 * colours and gateway kinds, open app settings, and validate or mask emails.
 */
package com.mivilio.android.utils.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Patterns
import androidx.compose.ui.graphics.Color
import com.mivilio.android.R
import com.mivilio.android.domain.util.ActivityGroups
import com.mivilio.android.domain.util.EventTypes
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.math.abs
import kotlin.math.floor
import kotlin.random.Random

/**
 * Takes milliseconds, unlike the second-based time helpers below; e.g. 0 gives
 * 1970-01-01T00:00:00Z.
 */
fun epochMillisecondsToIso(epoch: Long): String {
    val instant = Instant.ofEpochMilli(epoch)
    return DateTimeFormatter.ISO_INSTANT.format(instant)
}

fun openAppSettings(context: Context) {
    Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    ).also {
        // The package URI points the settings screen at this app's own details page.
        val uri = Uri.fromParts("package", context.packageName, null)
        it.data = uri
        context.startActivity(it)
    }
}

fun GetAssetHeaderFromResource(context: Context, label: String): String {
    when (label) {
        ActivityGroups.ACTIVE_NOW.label -> {
            return context.getString(R.string.header_active_now)
        }
        ActivityGroups.ACTIVE_LAST_HOUR.label -> {
            return context.getString(R.string.header_active_in_the_last_hour)
        }
        ActivityGroups.ACTIVE_LAST_DAY.label -> {
            return context.getString(R.string.header_active_int_the_last_day)
        }
        ActivityGroups.ACTIVE_LAST_WEEK.label -> {
            return context.getString(R.string.header_active_in_the_last_week)
        }
        ActivityGroups.ACTIVE_LAST_MONTH.label -> {
            return context.getString(R.string.header_active_in_the_last_month)
        }
        ActivityGroups.ACTIVE_OVER_MONTH.label -> {
            return context.getString(R.string.header_active_over_a_month_ago)
        }
        ActivityGroups.NEVER.label -> {
            return context.getString(R.string.header_active_never)
        }
        else -> {
            // Labels matching no ActivityGroups entry are returned unchanged as the header text.
            return label
        }
    }
}

fun getTimeOrDateTime(epochSeconds: Long): String {
    val instant = Instant.ofEpochSecond(epochSeconds)
    // Both sides use the system zone, so today means the device's local calendar day; same-day
    // times show only the clock, and older ones add the date.
    return if (LocalDate.now() == instant.atZone(ZoneId.systemDefault()).toLocalDate()) {
        DateTimeFormatter.ofPattern("h:mm:ss a")
            .format(instant.atZone(ZoneId.systemDefault()).toLocalTime())
    } else {
        DateTimeFormatter.ofPattern("d MMM yyyy 'at' h:mm:ss a")
            .format(instant.atZone(ZoneId.systemDefault()).toLocalDateTime())
    }
}

fun convertEpochToUTC(epochSeconds: Long): String {
    // Input is in seconds, so it is scaled to milliseconds; e.g. 3600 gives 01:00:00 AM (UTC).
    val instant = Instant.ofEpochMilli(epochSeconds * 1000)
    val districtDateTime = ZonedDateTime.ofInstant(instant, ZoneId.of("UTC"))
    val time = DateTimeFormatter.ofPattern("hh:mm:ss a").format(districtDateTime)
    return "$time (UTC)"
}

/**
 * Only the UTC label switches to UTC; LOCAL and any other value go through formatTime in the
 * device time zone.
 */
fun convertTimeAsPerSetting(epoch: Long, type: String): String {
    if (type == MeasurementUnit.LOCAL.label) {
        return formatTime(epoch)
    } else if (type == MeasurementUnit.UTC.label) {
        return convertEpochToUTC(epoch)
    }else {
        return formatTime(epoch)
    }
}

fun formatTime(epoch: Long): String {
    // Epoch is in seconds; SimpleDateFormat with no zone set formats in the device's default time
    // zone.
    val date = Date(epoch * 1000)
    val format = SimpleDateFormat("hh:mm:ss a")
    val time = format.format(date)
    return time
}

fun dateFormatForHistorical(date : LocalDate): String {
    return DateTimeFormatter.ofPattern("d MMMM yyyy").format(date)
}


fun stringToColor(colorString: String): Color {
    // An empty string gives transparent; otherwise a '#' is prepended, so hex digits are expected
    // without it, and parseColor throws IllegalArgumentException on text it cannot parse.
    if(colorString.isEmpty()) return Color.Transparent
    return Color(android.graphics.Color.parseColor("#$colorString"))
}

fun formatGateway(gateway: String): String {
    // Satellite names are checked first, so a gateway mentioning both Iridium and cell is reported
    // as Satellite; anything unmatched counts as API.
    return when {
        gateway.contains("Iridium", ignoreCase = true) || gateway.contains("Inmarsat", ignoreCase = true) -> "Satellite"
        gateway.contains("cell", ignoreCase = true) || gateway.contains("gsm", ignoreCase = true) || gateway.contains("beacon", ignoreCase = true) -> "Cellular"
        else -> "API"
    }
}

fun isStandardEvent(event: String): Boolean {
    // find yields null for an unknown event, and null is not in the array, so unknown strings
    // return false.
    return EventTypes.entries.find { it.rawValue == event } in
            arrayOf(EventTypes.INFLIGHT,
                    EventTypes.SCHEDULED,
                    EventTypes.STANDARD)
}

fun eventIconCanRotate(event: String): Boolean {
    return isStandardEvent(event)
}

fun formatCourse(course: Double): String {
    // Rounds to whole degrees and tags them as true bearing, e.g. 271.6 gives 272°T.
    return String.format("%.0f", course) + "°T"
}

private fun getSexagesimalRemainder(decimal: Double): Double {
    // Scales the fractional part to the next sexagesimal unit, e.g. 12.5 gives 30.0.
    return (decimal % 1) * 60
}

fun formatLocation(decimal: Double, unit: String, hemispheres: Pair<String, String>): String {
    // Zero and positive values take the second letter, which is N or E when called from
    // formatLatitudeLongitude.
    val hemisphere = if (decimal >= 0) hemispheres.second else hemispheres.first

    val minutes = getSexagesimalRemainder(abs(decimal))
    val seconds = getSexagesimalRemainder(abs(minutes))

    var formattedString : String

    // Worked with -33.8688 and S/N: minutes are 52.128 and seconds 7.68, so DDM gives 33º 52.13' S
    // and DMS gives 33º 52' 7.68" S.
    when (unit) {
        MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label -> {
            val degrees = String.format("%.0f", floor(abs(decimal)))
            val formattedFloat = String.format("%04.2f", minutes)
            formattedString = "$degrees" + "º ${formattedFloat}' $hemisphere"
        }
        MeasurementUnit.DEGREES_DECIMAL_SECONDS_HEMISPHERE.label -> {
            val degrees = String.format("%.0f", floor(abs(decimal)))
            // Whole minutes only; the fraction is carried by the seconds.
            val formattedMinutes = String.format("%02.0f", floor(minutes))
            val formattedSeconds = String.format("%04.2f", seconds)
            formattedString = "$degrees" + "º ${formattedMinutes}' ${formattedSeconds}\" $hemisphere"
        }
        else -> {
            // The fallback keeps the sign and omits the hemisphere, e.g. -33.8688º.
            val formattedDecimal = String.format("%.4f", decimal)
            formattedString = "$formattedDecimal" + "º"
        }
    }

    return formattedString
}

fun formatLatitudeLongitude(latitude: Double, longitude: Double, unit: String, shortened: Boolean = false): String {
    // Shortened output swaps DMS for DDM; every other unit passes through unchanged.
    val displayUnit = if (shortened) {
        when (unit) {
            MeasurementUnit.DEGREES_DECIMAL_SECONDS_HEMISPHERE.label -> {
                MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label
            }
            else -> unit
        }
    } else {
        unit
    }

    val latitudeFormatted = formatLocation(latitude, displayUnit, Pair("S", "N"))
    val longitudeFormatted = formatLocation(longitude, displayUnit, Pair("W", "E"))

    return "$latitudeFormatted $longitudeFormatted"
}

fun formatSpeed(speed: Double, unit: String): String {
    // Speed is taken in km/h; e.g. 100 gives 54 kt, 62 mph or 28 m/s, and unknown units print
    // km/h.
    return when (unit) {
        MeasurementUnit.KNOTS.label -> String.format("%.0f", speed * 0.539957) + " kt"
        MeasurementUnit.MPH.label -> String.format("%.0f", speed * 0.621371) + " mph"
        MeasurementUnit.MPS.label -> String.format("%.0f", speed * 0.277778) + " m/s"
        else -> String.format("%.0f", speed) + " km/h"
    }
}

fun formatHeightFromMeters(meters: Double, unit: String): String {
    // Input is in metres above mean sea level; e.g. 1000 gives 1.00 km, 3281 ft, 0.62 mi or 0.5
    // nmi, and unknown units print metres.
    return when (unit) {
        MeasurementUnit.KILOMETERS.label -> {
            val kilometers = meters / 1000
            String.format("%.2f km AMSL", kilometers)
        }
        MeasurementUnit.FEET.label -> {
            val feet = meters * 3.28084
            String.format("%.0f ft AMSL", feet)
        }
        MeasurementUnit.MILES.label -> {
            val miles = meters * 0.000621371
            String.format("%.2f mi AMSL", miles)
        }
        MeasurementUnit.NAUTICAL_MILES.label -> {
            val nauticalMiles = meters * 0.000539957
            String.format("%.1f nmi AMSL", nauticalMiles)
        }
        else -> String.format("%.0f m AMSL", meters)
    }
}

fun formatCourseSpeed(course: Double, speed: Double, unit: String): String {
    val courseStr = formatCourse(course)
    val speedStr = formatSpeed(speed, unit)
    return "$courseStr @ $speedStr"
}

fun formatMakeModel(vararg s: String?): String {
    // Null and empty parts are dropped before joining, e.g. ("Alpha", null, "", "X2") gives "Alpha
    // X2".
    return s.filter { !it.isNullOrEmpty() }.joinToString(" ")
}

fun CharSequence?.isValidEmail() = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun obscureEmail(email: String): String {
    val split = email.split("@")
    // Text without exactly one @ is returned untouched.
    if(split.size != 2) {
        return email
    }
    var emailSplit = split[0]
    var secondSets = split[1].split(".")
    if(emailSplit.length > 2) {
        emailSplit = emailSplit.substring(0, 2) + "__"
    }
    var domainName = secondSets[0]
    if(domainName.length > 2) {
        domainName = domainName.substring(0, 1) + "__"
    }
    return "$emailSplit@$domainName.${secondSets[1]}"
}


fun generateOrgShimmerRandomNumber() : Float {
    // random value between 0.85 and 0.9
    return (Random.nextDouble() * (0.9 - 0.95) + 0.9).toFloat()
}
