/*
 * Units and formats for distance, speed, coordinates and time, each with a string label that
 * settings store and read back.
 */
package com.mivilio.android.utils.common

enum class MeasurementUnit(val label: String) {
    METERS("meters"),
    KILOMETERS("kilometers"),
    MILES_PER_HOUR("milesPerHour"),
    METERS_PER_SECOND("metersPerSecond"),
    FEET("feet"),
    MILES("miles"),
    NAUTICAL_MILES("nauticalMiles"),
    KNOTS("knots"),
    KPH("kph"),
    MPH("mph"),
    MPS("mps"),
    DEGREES_DECIMAL_MINUTES_HEMISPHERE("degreesDecimalMinutesHemisphere"),
    DEGREES_DECIMAL_SECONDS_HEMISPHERE("degreesDecimalSecondsHemisphere"),
    SIGNED_DECIMAL_DEGREES("signedDecimalDegrees"),
    SIGNED_DEGREES_DECIMAL("signedDegreesDecimal"),
    UTC("utc"),
    LOCAL("local");


    companion object {
        /**
         * Exact, case-sensitive match on the label; an unknown label gives null, not a default.
         */
        fun fromLabel(label: String): MeasurementUnit? =
            values().find { it.label == label }
    }
}
