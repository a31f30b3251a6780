/*
 * Checks that every listed permission is granted to this context; an empty list yields true.
 */
package com.mivilio.android.utils.common

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.checkPermissions(permissions: List<String>) : Boolean {
    return permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}
