/*
 * Pairs sync settings with string labels; fromLabel matches exactly and returns null when no label
 * matches.
 */
package com.mivilio.android.utils.common

enum class DataSyncOptions(val label: String) {
    DATA_SYNC_ALLOWED("allowed"),
    DATA_SYNC_NOT_ALLOWED("notAllowed");

    companion object {
        fun fromLabel(label: String): DataSyncOptions? {
            return DataSyncOptions.values().find { it.label == label }
        }
    }
}
