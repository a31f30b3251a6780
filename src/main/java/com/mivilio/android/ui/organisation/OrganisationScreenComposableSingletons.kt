/*
 * Keeps the organisation screen's fixed composable lambdas in one object, so each is built once
 * and the same instance is reused on every recomposition. Between them they draw a heading, a back
 * icon, a close icon and a top app bar.
 */
package com.mivilio.android.ui.organisation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.icon.Icon
import com.mivilio.android.designsystem.icon.IconPreDefined
import com.mivilio.android.designsystem.icon.MiviLioIcons

internal object OrganisationScreenComposableSingletons {
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable () -> Unit = {
        AutoSizeText(stringResource(R.string.heading_organisation))
    }

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-2`: @Composable () -> Unit = {
        IconPreDefined(predefinedIcon = MiviLioIcons.Back)
    }

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(icon = MiviLioIcons.close)
    }

    /**
     * Uses a literal title rather than the string resource that lambda-1 shows.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-4`: @Composable () -> Unit = {
        Text("Organisations")
    }

    /**
     * Passes lambda-4 as the bar title. Object properties initialize in declaration order, so
     * lambda-4 must stay declared above this one.
     */
    @Suppress("ktlint:standard:function-naming")
    @OptIn(ExperimentalMaterial3Api::class)
    internal val `lambda-5`: @Composable () -> Unit = {
        TopAppBar(title = `lambda-4`)
    }
}
