/*
 * Shows the app's version name in one 40dp settings row, reading it from the package manager
 * through the context supplied by composition. The label is a string resource plus the version
 * name, and the lookup helpers return a fixed fallback value instead of throwing when this app's
 * own package cannot be found.
 */
package com.mivilio.android.ui.setting.components

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.R

@Composable
fun ConfigVersion(
) {
    // The composition's context is what lets the helpers query the package manager for this app's
    // own package name.
    val context = LocalContext.current

    Surface(
        color = MaterialTheme.colorScheme.surface
    ) {
        Row(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text joins the label, a spaced colon and the name; for version name 1.2 it ends
            // in " : 1.2".
            Text(
                text = stringResource(id = R.string.version) + " : " + getAppVersionName(context),
                modifier = Modifier.padding(start = 10.dp),
                fontSize = 12.sp
            )
        }
    }
}
/**
 * Reads this package's version code with flags 0, giving -1 when the lookup throws
 * NameNotFoundException.
 */
private fun getAppVersionCode(context: Context): Int {
    return try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }
}

private fun getAppVersionName(context: Context): String {
    return try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // A null versionName gives the same text as a failed lookup, so the caller always gets a
        // non-null string.
        packageInfo?.versionName ?: "Version not found"
    } catch (e: PackageManager.NameNotFoundException) {
        "Version not found"
    }
}
