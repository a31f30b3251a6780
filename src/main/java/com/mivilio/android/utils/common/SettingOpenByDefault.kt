/*
 * Numbered settings sections; fromCode maps a stored integer to one and falls back to MAP for any
 * unmatched code, e.g. 9.
 */
package com.mivilio.android.utils.common

enum class SettingOpenByDefault(val code: Int) {
    MAP(0),
    TRAILS(1),
    SPEED(2),
    ALTITUDE(3),
    LOCATION(4),
    TIME(5);

    companion object {
        fun fromCode(code: Int): SettingOpenByDefault =
            SettingOpenByDefault.values().find { it.code == code } ?: MAP
    }
}
