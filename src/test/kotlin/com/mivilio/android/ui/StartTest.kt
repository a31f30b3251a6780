/*
 * Launches MainActivity through ActivityScenario with no user signed in, and checks that both
 * sign-in buttons of the landing screen are displayed.
 */
package com.mivilio.android.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.api.ApiServer
import stubs.keystore.AndroidKeyStoreInstaller

/** Job 1: the app starts the way Android starts it and, signed out, shows the landing screen. */
@RunWith(AndroidJUnit4::class)
class StartTest {
    /**
     * An empty rule, because the scenario launches the activity rather than the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signedOutTheAppOpensOnTheLandingScreen() {
        // Installed before launch so it is in place when the activity starts.
        AndroidKeyStoreInstaller.install()
        // The server is stopped in finally, so it goes away even when an assertion fails.
        val server = ApiServer.start().useAsAppServer()
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.onNodeWithText("Continue with Email").assertIsDisplayed()
                compose.onNodeWithText("Continue with Microsoft").assertIsDisplayed()
            }
        } finally {
            server.stop()
        }
    }
}
