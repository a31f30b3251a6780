/*
 * Builds the default settings and encodes each setting value together with its display form.
 * defaultSettings picks one label per SettingOptions category, keyed by the category's enum name,
 * then passes each value through getDisplayValueForSetting, so callers receive encoded strings
 * rather than raw labels. In every matched branch the first tilde-separated part is the stored
 * label; data-sync values carry no display part.
 */
package com.mivilio.android.utils.common

import android.content.Context
import com.mivilio.android.R

/**
 * Needs a Context because most display parts are strings resolved for the current locale.
 */
fun defaultSettings(context: Context): Map<String, String> {
    // Keys are enum names such as "MAP" or "DataSync", so lookups must use SettingOptions.name,
    // not label.
    val defaultSettings = mapOf(
        SettingOptions.MAP.name to MapViewUnit.STANDARD.label,
        SettingOptions.TRAILS.name to TrailOptions.TRAILS_SELECTED_ASSETS_ALL.label,
        SettingOptions.SPEED.name to MeasurementUnit.KNOTS.label,
        SettingOptions.ALTITUDE.name to MeasurementUnit.FEET.label,
        SettingOptions.LOCATION.name to MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label,
        SettingOptions.TIME.name to MeasurementUnit.UTC.label,
        SettingOptions.DataSync.name to DataSyncOptions.DATA_SYNC_NOT_ALLOWED.label
    )

    // Only values change; e.g. MAP's outdoors style URL becomes that URL, a tilde, then the
    // resolved standard string.
    val displayValues = defaultSettings.mapValues { (key, value) ->
        getDisplayValueForSetting(value, context)
    }
    return displayValues
}

// Encodes a setting as "value~display text", or "value~drawable id~string id" for trail options.
// Data-sync values are returned unchanged, as SharedViewModel does.
fun getDisplayValueForSetting(value: String, context: Context): String{
    // Matching is by exact label string and the first matching branch wins; a label matched by no
    // branch yields a fixed three-part placeholder.
    return when(value){
        MapViewUnit.STANDARD.label -> {value+"~"+context.getString(R.string.standard)}
        MapViewUnit.HYBRID.label -> {value+"~"+context.getString(R.string.hybrid)}
        MapViewUnit.SATELLITE.label -> {value+"~"+context.getString(R.string.satellite)}
        // Trail entries append raw resource ids as decimal integers, not resolved text, so readers
        // split on "~" and parse parts two and three as ints.
        TrailOptions.TRAILS_ALL_ASSETS_ALL.label -> {value+"~"+ R.drawable.trails_on_assets_on+"~"+R.string.trails_all_assets_all_trails}
        TrailOptions.TRAIL_NONE_ASSETS_ONLY.label -> {value+"~"+ R.drawable.trails_off_assets_all+"~"+R.string.trails_no_trails}
        TrailOptions.TRAILS_SELECTED_ASSETS_SELECTED.label -> {value+"~"+ R.drawable.trails_selected_assets_selected+"~"+R.string.trails_selected_asset_asset_icon_only}
        TrailOptions.TRAILS_SELECTED_ASSETS_ALL.label -> {value+"~"+ R.drawable.trails_selected_assets_all+"~"+R.string.trails_selected_asset_all_assets}
        // Only the short speed labels knots, kph, mph and mps have display text here.
        MeasurementUnit.KNOTS.label -> { value+"~"+ context.getString(R.string.speed_knots)}
        MeasurementUnit.KPH.label -> { value+"~"+ context.getString(R.string.speed_kilo)}
        MeasurementUnit.MPH.label -> { value+"~"+ context.getString(R.string.speed_miles_hours)}
        MeasurementUnit.MPS.label -> { value+"~"+ context.getString(R.string.speed_meters_sec)}
        MeasurementUnit.FEET.label -> { value+"~"+ context.getString(R.string.altitude_feet)}
        MeasurementUnit.METERS.label -> { value+"~"+ context.getString(R.string.altitude_meters)}
        MeasurementUnit.KILOMETERS.label -> { value+"~"+ context.getString(R.string.altitude_km)}
        MeasurementUnit.MILES.label -> { value+"~"+ context.getString(R.string.altitude_miles)}
        MeasurementUnit.NAUTICAL_MILES.label -> { value+"~"+ context.getString(R.string.altitude_n_miles)}
        MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label -> { value+"~"+ context.getString(R.string.location_decimal_minutes)}
        MeasurementUnit.DEGREES_DECIMAL_SECONDS_HEMISPHERE.label -> { value+"~"+ context.getString(R.string.location_degrees_min_sec)}
        MeasurementUnit.SIGNED_DECIMAL_DEGREES.label -> { value+"~"+ context.getString(R.string.location_signed_dec_degrees)}
        MeasurementUnit.UTC.label -> { value+"~"+ context.getString(R.string.time_utc)}
        MeasurementUnit.LOCAL.label -> { value+"~"+ context.getString(R.string.time_local)}
        // Data-sync labels come back as-is, with no tilde.
        DataSyncOptions.DATA_SYNC_NOT_ALLOWED.label, DataSyncOptions.DATA_SYNC_ALLOWED.label -> value
        else -> "a"+"~"+"b"+"~"+"c"
    }
}
