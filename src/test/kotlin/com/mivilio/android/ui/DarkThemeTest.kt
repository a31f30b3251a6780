/*
 * Checks what shouldUseDarkTheme returns for each stored DarkThemeConfig while the device is in
 * night mode. This makes FOLLOW_SYSTEM the only setting whose result comes from the system, and
 * here it yields dark.
 */
package com.mivilio.android.ui

import androidx.compose.ui.test.junit4.createComposeRule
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

@RunWith(AndroidJUnit4::class)
class DarkThemeTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * The night qualifier makes the system theme dark for the whole test.
     */
    @Test
    @Config(qualifiers = "night")
    fun theThemeFollowsTheStoredSetting() {
        val dark = mutableMapOf<DarkThemeConfig, Boolean>()
        rule.setContent {
            // All configs are evaluated in one composition and collected into the map, which is
            // read only after waitForIdle.
            DarkThemeConfig.entries.forEach { config ->
                dark[config] = shouldUseDarkTheme(
                    MainActivityUiState.Success(UserData(ApiCredentials(), config, AppViewState.UnAuthenticated))
                )
            }
        }
        rule.waitForIdle()
        // the system is dark here, so following it gives dark
        assertEquals(
            mapOf(DarkThemeConfig.FOLLOW_SYSTEM to true, DarkThemeConfig.LIGHT to false, DarkThemeConfig.DARK to true),
            dark
        )
    }
}
