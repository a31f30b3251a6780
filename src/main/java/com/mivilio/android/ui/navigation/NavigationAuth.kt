/*
 * Builds the sign-in navigation host as one nested graph routed "auth" that holds the welcome,
 * login and forgot-password screens. Welcome pushes login, and login pushes forgot-password. Both
 * of those screens resolve LoginViewModel through sharedViewModel, so they share one instance
 * owned by the "auth" graph entry. Their back actions pop the stack rather than navigating
 * forward.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation

import com.mivilio.android.ui.landing.WelcomeRoute
import com.mivilio.android.ui.login.ForgotPasswordRoute
import com.mivilio.android.ui.login.LoginRoute
import com.mivilio.android.ui.login.LoginViewModel

@Composable
fun MiviLioAuthNavHost(
    navController: NavHostController = rememberNavController()
) {
    NavHost(
        navController = navController,
        startDestination = "auth"
    ) {
        // The nested graph gives sharedViewModel a parent route to scope to, and the host's start
        // route "auth" opens it at "home".
        navigation(
            startDestination = "home",
            route = "auth"
        ) {
            composable("home") {
                WelcomeRoute(
                    onNavigateToLogin = { navController.navigate("login") }
                )
            }

            composable("login") { navBackStackEntry ->
                val loginViewModel = navBackStackEntry.sharedViewModel<LoginViewModel>(navController)
                // onOtherLogin pops login, which returns to the welcome screen when login was
                // pushed from there.
                LoginRoute(
                    viewModel = loginViewModel,
                    onOtherLogin = { navController.popBackStack() },
                    onNavigateToForgotPassword = {
                        navController.navigate("forgot_password")
                    }
                )
            }

            composable("forgot_password") { navBackStackEntry ->
                val loginViewModel = navBackStackEntry.sharedViewModel<LoginViewModel>(navController)
                ForgotPasswordRoute(
                    viewModel = loginViewModel,
                    onCancel = {
                        navController.popBackStack()
                    }
                )
            }
        }
    }

}
