/*
 * Persists session, device, map and settings state in one SharedPreferences instance behind
 * SharedPreferenceRepository. Most values use a pair of save and get methods that share a private
 * key from the companion object, and the getter falls back to a fixed default when nothing is
 * stored. Settings are kept as one JSON string of a String-to-String map that Moshi reads and
 * writes. A change to one setting reads the whole map, edits it in memory and writes it all back.
 * Writes use apply(), which updates the in-memory preferences at once and saves to disk in the
 * background.
 */
package com.mivilio.android.data.local.datastore

import android.content.SharedPreferences
import com.mapbox.geojson.Point
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.mivilio.android.domain.model.DarkThemeConfig
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.ui.map.layers.mivilioHQ
import com.mivilio.android.utils.common.DataSyncOptions
import com.mivilio.android.utils.common.MapViewUnit
import com.mivilio.android.utils.common.MeasurementUnit
import com.mivilio.android.utils.common.TrailOptions
import com.mivilio.android.utils.common.obscureEmail
import java.lang.reflect.ParameterizedType
import java.util.UUID
import javax.inject.Inject

class SharedPreferenceManager @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    moshi: Moshi,
) : SharedPreferenceRepository {

    /**
     * Builds the generic Map<String, String> type so Moshi can make an adapter for the settings
     * JSON with typed keys and values.
     */
    private val mapType: ParameterizedType = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        String::class.java,
    )
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(mapType)
    /**
     * Seven defaults are returned when no settings are stored, and resetSettingOptions writes them
     * back; updateSettingOption can still add keys that are not listed here.
     */
    private val defaultSettingOptions: Map<String, String> = mapOf(
        "MAP" to MapViewUnit.STANDARD.label,
        "TRAILS" to TrailOptions.TRAILS_ALL_ASSETS_ALL.label,
        "SPEED" to MeasurementUnit.KNOTS.label,
        "ALTITUDE" to MeasurementUnit.FEET.label,
        "LOCATION" to MeasurementUnit.DEGREES_DECIMAL_MINUTES_HEMISPHERE.label,
        "TIME" to MeasurementUnit.LOCAL.label,
        "DataSync" to DataSyncOptions.DATA_SYNC_NOT_ALLOWED.label,
    )

    /**
     * Returns "" rather than null when no user has been saved.
     */
    override fun getLoggedAsUser(): String? = sharedPreferences.getString(LOGGED_IN_AS, "")

    /**
     * Stores the result of obscureEmail, not the email passed in, so getLoggedAsUser returns that
     * transformed value.
     */
    override fun saveLoggedAsUser(email: String) {
        sharedPreferences.edit().putString(LOGGED_IN_AS, obscureEmail(email)).apply()
    }

    /**
     * Creates the id lazily: saveBeaconId is called only when the key is absent (null), so later
     * calls return the same stored id.
     */
    override fun getBeaconId(): String {
            val beaconId = sharedPreferences.getString(BEACON_DEVICE_TOKEN, null)
            return beaconId ?: saveBeaconId()
        }

    override fun getOrganisation(): String? {
            return sharedPreferences.getString(ORGANIZATION_KEY, null)
        }

    override fun saveOrganisation(organisation: String) {
        sharedPreferences.edit().putString(ORGANIZATION_KEY, organisation).apply()
    }

    /**
     * A new UUID is generated on every call but is written only when the stored id is null or
     * empty; otherwise the stored id is returned, so repeated calls never replace an existing id.
     */
    override fun saveBeaconId(): String {
        val beaconId = UUID.randomUUID().toString()
        val currentBeaconId = sharedPreferences.getString(BEACON_DEVICE_TOKEN, null)
        if (currentBeaconId.isNullOrEmpty()) {
            sharedPreferences.edit().putString(BEACON_DEVICE_TOKEN, beaconId).apply()
            return beaconId
        }
        // An id already stored is kept and returned.
        return currentBeaconId
    }

    override fun saveAuthenticated(flag: Boolean) {
        sharedPreferences.edit().putBoolean(AUTHENTICATED, flag).apply()
    }

    override fun getAuthenticated(): Boolean = sharedPreferences.getBoolean(AUTHENTICATED, false)

    override fun getEmittedStartup(): Boolean = sharedPreferences.getBoolean(EMITTED_STARTUP, false)

    override fun setEmittedStartup(value: Boolean) {
        sharedPreferences.edit().putBoolean(EMITTED_STARTUP, value).apply()
    }

    override fun saveHasSeat(flag: Boolean) {
        sharedPreferences.edit().putBoolean(HAS_NO_SEAT, flag).apply()
    }

    override fun getHasSeat(): Boolean = sharedPreferences.getBoolean(HAS_NO_SEAT, false)

    override fun saveIsTracking(flag: Boolean) {
        sharedPreferences.edit().putBoolean(TRACKING, flag).apply()
    }

    override fun getTracking(): Boolean = sharedPreferences.getBoolean(TRACKING, false)

    override fun saveIsDistress(flag: Boolean) {
        sharedPreferences.edit().putBoolean(DISTRESS, flag).apply()
    }

    override fun getDistress(): Boolean = sharedPreferences.getBoolean(DISTRESS, false)

    /**
     * Sort and order are put in one editor, so both are applied together.
     */
    override fun saveAssetFilterType(sort: String, order: String) {
        sharedPreferences.edit()
            .putString(ASSET_SORT_TYPE, sort)
            .putString(ASSET_ORDER_TYPE, order).apply()
    }

    /**
     * Sort and order both default to "activity" when unset.
     */
    override fun getAssetSortType(): String? = sharedPreferences.getString(ASSET_SORT_TYPE, "activity")

    override fun getAssetOrderType(): String? = sharedPreferences.getString(ASSET_ORDER_TYPE, "activity")

    override fun saveUserToken(token: String) {
        sharedPreferences.edit().putString(TOKEN_Key, token).apply()
    }

    override fun getUserToken(): String? {
            return sharedPreferences.getString(TOKEN_Key, null)
        }

    /**
     * Stores the enum constant's name; getThemeConfig returns that string and defaults to
     * "FOLLOW_SYSTEM".
     */
    override fun saveThemeConfig(flag: DarkThemeConfig) {
        sharedPreferences.edit().putString(APP_THEME, flag.name).apply()
    }

    override fun getThemeConfig(): String? = sharedPreferences.getString(APP_THEME, "FOLLOW_SYSTEM")

    override fun saveMapLastLocation(latitude: Double, longitude: Double) {
        // A latitude of exactly 0.0 is skipped and the previous location is kept; for example,
        // (-45.5, 170.25) is stored as "-45.5,170.25".
        if (latitude != 0.0) {
            val geoPoint = "$latitude,$longitude"
            sharedPreferences.edit().putString(MAP_LAST_LOCATION, geoPoint).apply()
        }
    }

    override fun saveLastZoomLevel(zoom: Double) {
        // Stored as a Float, so the zoom loses Double precision; getLastZoomLevel widens it back
        // and defaults to 8.
        sharedPreferences.edit().putFloat(MAP_LAST_ZOOM, zoom.toFloat()).apply()
    }

    override fun getLastZoomLevel(): Double {
            return sharedPreferences.getFloat(MAP_LAST_ZOOM, 8f).toDouble()
        }

    override fun getMapLastLocation(): Point {
            // The same default string covers both an absent key and a null result.
            val lastLocation = sharedPreferences.getString(MAP_LAST_LOCATION, "-45.8793837,170.5007398")
            return convertToDouble(lastLocation ?: "-45.8793837,170.5007398")
        }

    override fun getSettingOptions(): Map<String, String> {
            // When the key is missing, the default map is serialized so the parse always has
            // input. A stored JSON null parses to null and yields the defaults, while malformed
            // JSON makes Moshi throw.
            val json = sharedPreferences.getString(SETTING_SCREEN, mapAdapter.toJson(defaultSettingOptions))
            return mapAdapter.fromJson(json!!) ?: defaultSettingOptions
        }
    override fun saveLastUpdatedTimestamp(timestamp: Long) {
        sharedPreferences.edit().putLong(LAST_UPDATED_TIMESTAMP_TYPE, timestamp).apply()
    }

    /**
     * Returns 0 until a timestamp has been saved.
     */
    override fun getLastUpdatedTimestamp(): Long = sharedPreferences.getLong(LAST_UPDATED_TIMESTAMP_TYPE, 0L)

    // Parses a stored "latitude,longitude" string; falls back to the default location otherwise.
    private fun convertToDouble(location: String): Point {
        val geoArray = location.split(',')
        // Any string that does not split into exactly two comma-separated parts, such as "1,2,3",
        // falls back to mivilioHQ.
        val point = if (geoArray.size == 2) {
            val lat = geoArray[0].toDouble()
            val lng = geoArray[1].toDouble()
            Point.fromLngLat(lng, lat)
        } else {
            mivilioHQ
        }
        return point
    }

    override fun resetSettingOptions() {
        // Overwrites all stored settings, including keys that were added through
        // updateSettingOption.
        val optionsJson = mapAdapter.toJson(this.defaultSettingOptions)
        sharedPreferences.edit().putString(SETTING_SCREEN, optionsJson).apply()
    }
    /**
     * Reads the current map (or the defaults), sets one key and writes the whole map back. An
     * unknown key is added, and the first update also stores all the defaults.
     */
    override fun updateSettingOption(key: String, value: String) {
        val sOptions = getSettingOptions().toMutableMap()
        sOptions[key] = value
        saveSettingOptions(sOptions)
    }
    private fun saveSettingOptions(sOptions: MutableMap<String, String>) {
        val optionJson = mapAdapter.toJson(sOptions)
        sharedPreferences.edit().putString(SETTING_SCREEN, optionJson).apply()
    }

    /**
     * These strings name the stored entries; renaming one leaves earlier saved values unreachable,
     * and its getter then returns the default.
     */
    companion object {
        const val MIVILIO_PREF_KEY = "mivilio_preferences"
        private const val EMITTED_STARTUP = "emitted_startup"
        private const val HAS_NO_SEAT = "has_no_seat"
        private const val TRACKING = "is_tracking"
        private const val DISTRESS = "is_distress"
        private const val ASSET_SORT_TYPE = "asset_sort_type"
        private const val ASSET_ORDER_TYPE = "assets_order_type"
        private const val TOKEN_Key = "token"
        private const val LOGGED_IN_AS = "logged_in_as"
        private const val ORGANIZATION_KEY = "organisation"
        private const val BEACON_DEVICE_TOKEN = "beacon_device_token"
        private const val AUTHENTICATED = "authenticated"
        private const val APP_THEME = "app_theme"
        private const val MAP_LAST_LOCATION = "map_last_location"
        private const val MAP_LAST_ZOOM = "map_last_zoom"
        private const val SETTING_SCREEN = "setting_screen"
        private const val LAST_UPDATED_TIMESTAMP_TYPE = "last_updated_timestamp_type"
    }
}
