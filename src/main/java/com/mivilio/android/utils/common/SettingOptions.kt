/*
 * Settings categories; defaultSettings keys its map by each constant's name, not its label.
 */
package com.mivilio.android.utils.common

enum class SettingOptions(val label: String) {
    MAP("map"),
    TRAILS("trails"),
    SPEED("speed"),
    ALTITUDE("altitude"),
    LOCATION("location"),
    TIME("time"),
    DataSync("dataSync")
}
