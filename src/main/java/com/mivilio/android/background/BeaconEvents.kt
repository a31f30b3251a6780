package com.mivilio.android.background

/**
 * The event of a stored beacon report, as the beacon API takes it.
 */
enum class BeaconEvents(val eventString: String) {
    Startup("EVT_STARTUP"),
    Standard("EVT_STANDARD"),
    Distress("EVT_DISTRESS"),
    DistressCancel("EVT_DISTRESS_CANCEL"),
    Shutdown("EVT_SHUTDOWN"),
    OpsNormal("EVT_OPSNORMAL")
}
