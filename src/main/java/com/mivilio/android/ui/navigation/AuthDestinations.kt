/*
 * Holds the string route names used to navigate between the authentication screens.
 */
package com.mivilio.android.ui.navigation

object AuthDestinations {

    // Routes
    const val HOME_ROUTE = "home"

    const val LOGIN_ROUTE = "login"

    const val FORGOT_PASSWORD_ROUTE = "forgot_password"

    const val AUTH_ROUTE = "auth"
}
