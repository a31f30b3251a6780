/*
 * Three module-internal constants, ON, OFF and STANDALONE, with no extra behaviour.
 */
package com.mivilio.android.background

internal enum class BeaconStateDistress {
    ON, OFF, STANDALONE
}
