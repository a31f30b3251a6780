/*
 * Describes one permission row: its texts, granted state and button action.
 */
package com.mivilio.android.ui.setting

data class PermissionType(
    val title: String,
    val description: String,
    val isPermission: Boolean,
    val action: () -> Unit,
    val btnTitle: String,
)
