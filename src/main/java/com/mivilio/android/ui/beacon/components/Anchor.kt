/*
 * Defines the two anchor positions, Start and End.
 */
package com.mivilio.android.ui.beacon.components

enum class Anchor {
    Start, End
}
