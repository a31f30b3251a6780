/*
 * Gathers the app's icons in one object; some entries are Material ImageVectors and the rest are
 * drawable resource ids from R.
 */
package com.mivilio.android.designsystem.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.MoreVert

import com.mivilio.android.R

object MiviLioIcons {
    val MoreVert = Icons.Rounded.MoreVert
    val Selected = Icons.Rounded.Check
    /**
     * Int ids like this one go to Icon, while ImageVector entries such as MoreVert go to
     * IconPreDefined.
     */
    val Swap_Vert = R.drawable.swap_vert
    val Sort = R.drawable.sort
    val ArrowDropUp = Icons.Filled.ArrowDropUp
    val ArrowDropDown = Icons.Filled.ArrowDropDown
    val Back = Icons.Filled.ArrowBack
    val close = R.drawable.close
    val message = R.drawable.chat
    val locateMe = R.drawable.my_location

}
