/*
 * Pairs a title string resource id with a drawable icon resource id.
 */
package com.mivilio.android.background

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NotificationTitleIcon(
    @StringRes val title: Int,
    @DrawableRes val icon: Int
)
