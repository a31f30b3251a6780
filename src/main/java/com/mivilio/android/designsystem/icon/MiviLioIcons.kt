package com.mivilio.android.designsystem.icon

import G.c_2
import I.a_2
import I.e_2
import J.b_2
import J.d_2

import com.mivilio.android.R

object MiviLioIcons {
    val MoreVert = d_2.a(c_2.a)
    val Selected = b_2.a(c_2.a)
    /**
     * These are drawable resource ids, so they go to Icon(icon), not IconPreDefined.
     */
    val Swap_Vert = R.drawable.swap_vert
    val Sort = R.drawable.sort
    val ArrowDropUp = e_2.a(G.b_2.a)
    val ArrowDropDown = I.d_2.a(G.b_2.a)
    val Back = a_2.a(G.b_2.a)
    val close = R.drawable.close
    val message = R.drawable.chat
    val locateMe = R.drawable.my_location

}
