/*
 * Holds a beacon's battery reading; Moshi generates its JSON adapter.
 */
package com.mivilio.android.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeaconMetadata(val battery: Int)
