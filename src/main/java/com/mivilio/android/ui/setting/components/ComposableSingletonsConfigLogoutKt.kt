/*
 * Holds one shared composable that shows the logout description string inside a column that
 * scrolls vertically, so long text stays reachable.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mivilio.android.R

/**
 * Shared composable content for the logout configuration.
 */
internal object ComposableSingletonsConfigLogoutKt {
    val lambda1: @Composable () -> Unit = {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // The text is resolved from resources during composition, so it follows the current
            // locale.
            Text(stringResource(R.string.logout_desc))
        }
    }
}
