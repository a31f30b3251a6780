/*
 * Reusable composable content for the permissions screen: a title, back and close icons, and one
 * sample permission row, each held in a top-level value so one lambda instance is shared.
 */
package com.mivilio.android.ui.setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.icon.Icon
import com.mivilio.android.designsystem.icon.IconPreDefined
import com.mivilio.android.designsystem.icon.MiviLioIcons

/**
 * Title text, sized by AutoSizeText, from the permissions string resource.
 */
internal val lambda1: @Composable () -> Unit =
    {
        AutoSizeText(
            text = stringResource(R.string.permissions),
        )
    }

internal val lambda2: @Composable () -> Unit =
    {
        IconPreDefined(predefinedIcon = MiviLioIcons.Back)
    }

internal val lambda3: @Composable () -> Unit =
    {
        Icon(icon = MiviLioIcons.close)
    }

/**
 * Uses fixed English text, isPermission false and a no-op action, so Enable does nothing.
 */
internal val lambda4: @Composable () -> Unit =
    {
        PermissionBlock(
            permissionType =
                PermissionType(
                    title = "Background Services",
                    description = "Background Services Background Services Background Services Background Services",
                    isPermission = false,
                    action = {},
                    btnTitle = "Enable",
                ),
        )
    }
