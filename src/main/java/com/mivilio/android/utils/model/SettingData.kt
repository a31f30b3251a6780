/*
 * Holds seven display and sync settings, each kept as a plain string.
 */
package com.mivilio.android.utils.model

data class SettingData(
    val mapStyle: String,
    val speed: String,
    val altitude: String,
    val location: String,
    val time: String,
    val trails: String,
    val dataSync: String
)
