/*
 * Declares two constants, TRACKING and DISTRESS, with no data or behaviour.
 */
package com.mivilio.android.background

enum class BeaconLastAction {
    TRACKING, DISTRESS
}
