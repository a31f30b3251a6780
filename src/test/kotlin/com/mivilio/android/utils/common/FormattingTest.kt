/*
 * Pins the shared formatting helpers and the label lookups of the setting enums to exact strings.
 * Each test uses fixed inputs (one coordinate pair, 100 km/h, 1000 m, one instant) whose expected
 * text can be traced by hand.
 */
package com.mivilio.android.utils.common

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

class FormattingTest {

    /**
     * Runs before each test, because the expected strings use '.' decimals and a PM marker, as the
     * US locale gives.
     */
    @Before
    fun usLocale() = Locale.setDefault(Locale.US)

    /**
     * For the longitude, 0.2093° × 60 = 12.558', so 12 whole minutes and 0.558 × 60 = 33.48"; the
     * negative latitude is printed unsigned with S.
     */
    @Test
    fun degreesMinutesSecondsKeepWholeMinutes() {
        // 0.8825 degrees = 52.95 minutes: 52 whole minutes and 57 seconds, not "53'"
        assertEquals(
            "33º 52' 57.00\" S 151º 12' 33.48\" E",
            formatLatitudeLongitude(-33.8825, 151.2093, MeasurementUnit.DEGREES_DECIMAL_SECONDS_HEMISPHERE.label)
        )
    }

    @Test
    fun decimalMinutesAndSignedDegrees() {
        // Traced: 0.8688 × 60 = 52.128', printed as 52.13'; 0.2093 × 60 = 12.558', printed as
        // 12.56'.
        assertEquals(
            "33º 52.13' S 151º 12.56' E",
            formatLatitudeLongitude(-33.8688, 151.2093, MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label)
        )
        // the shortened form turns seconds into decimal minutes
        assertEquals(
            "33º 52.13' S 151º 12.56' E",
            formatLatitudeLongitude(-33.8688, 151.2093, MeasurementUnit.DEGREES_DECIMAL_SECONDS_HEMISPHERE.label, shortened = true)
        )
        // The signed form keeps the minus sign and has no hemisphere letter.
        assertEquals("-33.8688º 151.2093º", formatLatitudeLongitude(-33.8688, 151.2093, MeasurementUnit.SIGNED_DECIMAL_DEGREES.label))
    }

    @Test
    fun speedAndAltitudeConvertFromKmhAndMetres() {
        // Input is km/h and speeds round to whole units: 100 / 1.852 ≈ 53.996 gives 54 kt, and 100
        // / 3.6 ≈ 27.78 gives 28 m/s.
        assertEquals("54 kt", formatSpeed(100.0, MeasurementUnit.KNOTS.label))
        assertEquals("62 mph", formatSpeed(100.0, MeasurementUnit.MPH.label))
        assertEquals("28 m/s", formatSpeed(100.0, MeasurementUnit.MPS.label))
        assertEquals("100 km/h", formatSpeed(100.0, MeasurementUnit.KPH.label))
        assertEquals("3281 ft AMSL", formatHeightFromMeters(1000.0, MeasurementUnit.FEET.label))
        assertEquals("1.00 km AMSL", formatHeightFromMeters(1000.0, MeasurementUnit.KILOMETERS.label))
        assertEquals("0.62 mi AMSL", formatHeightFromMeters(1000.0, MeasurementUnit.MILES.label))
        // 1000 m is about 0.54 nmi, shown with one decimal, while km and mi get two.
        assertEquals("0.5 nmi AMSL", formatHeightFromMeters(1000.0, MeasurementUnit.NAUTICAL_MILES.label))
        assertEquals("1000 m AMSL", formatHeightFromMeters(1000.0, MeasurementUnit.METERS.label))
        // 359.6° rounds up to 360 and is not wrapped to 0.
        assertEquals("360°T @ 54 kt", formatCourseSpeed(359.6, 100.0, MeasurementUnit.KNOTS.label))
    }

    @Test
    fun timesInSecondsFollowTheTimeSetting() {
        // 1_700_000_000 s = 2023-11-14 22:13:20 UTC
        assertEquals("10:13:20 PM (UTC)", convertTimeAsPerSetting(1_700_000_000, MeasurementUnit.UTC.label))
        // This takes milliseconds, so the same instant is 1000 times the seconds value above.
        assertEquals("2023-11-14T22:13:20Z", epochMillisecondsToIso(1_700_000_000_000))
    }

    @Test
    fun everyFromLabelFindsItsOwnEntry() {
        DataSyncOptions.entries.forEach { assertEquals(it, DataSyncOptions.fromLabel(it.label)) }
        MapViewUnit.entries.forEach { assertEquals(it, MapViewUnit.fromLabel(it.label)) }
        TrailOptions.entries.forEach { assertEquals(it, TrailOptions.fromLabel(it.label)) }
        // A label from another enum gives null, not a default entry.
        assertEquals(null, TrailOptions.fromLabel(MeasurementUnit.KNOTS.label))
    }
}
