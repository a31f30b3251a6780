/*
 * Declares getters and setters for preference values. These cover setting options as a string map,
 * the map position and zoom, asset sort and order, organisation, theme, the distress, tracking,
 * startup and authentication flags, the logged user and token, and beacon data. Most values pair a
 * getter with a setter. saveAssetFilterType writes sort and order together, and the theme is saved
 * as a DarkThemeConfig but read back as a String.
 */
package com.mivilio.android.domain.repository

import com.mapbox.geojson.Point
import com.mivilio.android.domain.model.DarkThemeConfig

interface SharedPreferenceRepository {
    fun getSettingOptions(): Map<String, String>
    fun updateSettingOption(key: String, value: String)
    fun resetSettingOptions()

    fun saveMapLastLocation(latitude: Double, longitude: Double)
    fun getMapLastLocation(): Point

    fun getAssetSortType(): String?
    fun getAssetOrderType(): String?

    //  1st pos is sort type, 2nd pos is order type
    fun saveAssetFilterType(sort: String, order: String)

    fun getOrganisation(): String?
    fun saveOrganisation(organisation: String)

    fun getThemeConfig(): String?
    fun saveThemeConfig(flag: DarkThemeConfig)

    fun getDistress(): Boolean
    fun saveIsDistress(flag: Boolean)

    fun getTracking(): Boolean
    fun saveIsTracking(flag: Boolean)

    fun getEmittedStartup(): Boolean
    fun setEmittedStartup(emitted: Boolean)

    fun getLastUpdatedTimestamp(): Long
    fun saveLastUpdatedTimestamp(timestamp: Long)

    fun getLastZoomLevel(): Double
    fun saveLastZoomLevel(zoom: Double)

    fun getAuthenticated(): Boolean
    fun saveAuthenticated(flag: Boolean)

    fun getLoggedAsUser(): String?
    fun saveLoggedAsUser(email: String)

    fun getUserToken(): String?
    fun saveUserToken(token: String)

    fun getBeaconId(): String
    /**
     * Takes no argument and returns a String, so the id it saves comes from the implementation,
     * not the caller.
     */
    fun saveBeaconId(): String

    fun getHasSeat(): Boolean
    fun saveHasSeat(flag: Boolean)
}
