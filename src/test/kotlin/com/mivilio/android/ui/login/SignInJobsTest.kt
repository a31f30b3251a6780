package com.mivilio.android.ui.login

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.AppUnderTest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Jobs 2 to 6 through MainActivity's screens, against the API and Firebase Auth stand-ins. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class SignInJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun emailSignInLoadsTheOrganisationsAndTheChosenOneOpensTheMap() {
        AppUnderTest(compose).use { app ->
            app.signIn("alice@example.com", "alice-pass")
            compose.waitUntilAtLeastOneExists(hasText("Southern Air Services"), AppUnderTest.TIMEOUT)
            app.chooseOrganisation("Northern Rescue")
        }
    }
}
