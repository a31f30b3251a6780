package com.mivilio.android.background

internal enum class BeaconLastAction {
    TRACKING, DISTRESS
}
