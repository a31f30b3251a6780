package com.mivilio.android.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.domain.model.DarkThemeConfig
import com.mivilio.android.domain.model.UserData
import com.mivilio.android.utils.model.ApiCredentials
import com.mivilio.android.utils.model.AppViewState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import stubs.keystore.AndroidKeyStoreInstaller

/** Job 1: the app starts the way Android starts it and, signed out, shows the landing screen. */
@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signedOutTheAppOpensOnTheLandingScreen() {
        AndroidKeyStoreInstaller.install()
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

/** Job 1: the theme follows the stored dark-theme setting, the system's where it says so. */
@RunWith(AndroidJUnit4::class)
class DarkThemeTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    @Config(qualifiers = "night")
    fun eachStoredSettingPicksItsTheme() {
        val dark = mutableMapOf<DarkThemeConfig, Boolean>()
        compose.setContent {
            DarkThemeConfig.entries.forEach { config ->
                dark[config] = shouldUseDarkTheme(
                    MainActivityUiState.Success(UserData(ApiCredentials(), config, AppViewState.UnAuthenticated))
                )
            }
        }
        compose.waitForIdle()
        assertEquals(mapOf(DarkThemeConfig.FOLLOW_SYSTEM to true, DarkThemeConfig.LIGHT to false, DarkThemeConfig.DARK to true), dark)
    }
}
