/*
 * Runs sign-in paths end to end through AppUnderTest, whose signIn, chooseOrganisation,
 * waitForToast, waitForMap and server helpers these tests drive. Each test opens AppUnderTest in
 * use, so it is closed even when a step fails. The paths covered are email sign-in with
 * organisation search, a wrong password, user-code sign-in, Microsoft sign-in, password reset, and
 * logout after the server disables the account.
 */
package com.mivilio.android.ui.login

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.AppUnderTest
import org.junit.Assert.assertEquals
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
    fun emailSignInLoadsTheOrganisationsAndTheOneFoundBySearchOpensTheMap() {
        AppUnderTest(compose).use { app ->
            app.signIn("alice@example.com", "alice-pass")
            // The organisation list loads after sign-in. Waiting for one name shows it arrived
            // before the search is typed into.
            compose.waitUntilAtLeastOneExists(hasText("Northern Rescue"), AppUnderTest.TIMEOUT)
            // onNode requires exactly one match, so the search box is the only editable field on
            // this screen.
            compose.onNode(hasSetTextAction()).performTextInput("South")
            // Typing South must filter Northern Rescue out before the southern organisation is
            // chosen.
            compose.waitUntilDoesNotExist(hasText("Northern Rescue"), AppUnderTest.TIMEOUT)
            app.chooseOrganisation("Southern Air Services")
        }
    }

    @Test
    fun aWrongPasswordShowsTheSignInErrorAndStaysOnTheForm() {
        AppUnderTest(compose).use { app ->
            app.signIn("alice@example.com", "wrong")
            app.waitForToast()
            compose.onNodeWithText("Sign in").assertExists()
        }
    }

    @Test
    fun userCodeSignInRejectsABadPairThenSignsInAndSkipsTheChoiceOfTheOnlyOrganisation() {
        AppUnderTest(compose).use { app ->
            app.signIn("TP1001", "nope")
            // waitForToast returns the toast's text, so the wording of the rejection can be
            // compared.
            assertEquals("Invalid username or password.", app.waitForToast())
            // Index 1 is the second editable field, the password. The user code typed by signIn
            // stays as it was.
            compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("legacy-pass")
            compose.onNodeWithText("Sign in").performClick()
            // No organisation is chosen here: with a single organisation the map opens directly.
            app.waitForMap()
        }
    }

    @Test
    fun microsoftSignInOpensTheMap() {
        AppUnderTest(compose).use { app ->
            compose.waitUntilAtLeastOneExists(hasText("Continue with Microsoft"), AppUnderTest.TIMEOUT)
            compose.onNodeWithText("Continue with Microsoft").performClick()
            app.waitForMap()
        }
    }

    @Test
    fun forgotPasswordSendsTheResetAndReturnsToTheLoginForm() {
        AppUnderTest(compose).use { app ->
            app.openLoginForm()
            // Index 0 is the first editable field, the email, which is filled before the reset
            // form opens.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("alice@example.com")
            compose.onNodeWithText("Forgot password?").performClick()
            compose.onNodeWithText("Reset password").performClick()
            assertEquals("Password reset requested please check your email inbox.", app.waitForToast())
            compose.waitUntilAtLeastOneExists(hasText("Sign in"), AppUnderTest.TIMEOUT)
            // The server records each reset request, so this shows exactly one request arrived,
            // for this address.
            assertEquals(listOf("alice@example.com"), app.server.passwordResets)
        }
    }

    @Test
    fun aTokenTheServerNoLongerAcceptsLogsTheUserOut() {
        AppUnderTest(compose).use { app ->
            app.signIn()
            compose.waitUntilAtLeastOneExists(hasText("Northern Rescue"), AppUnderTest.TIMEOUT)
            // Disabled after the list has loaded. The request made by choosing an organisation is
            // then rejected, and the app must return to the landing screen.
            app.server.disableAccount("u-alice")
            compose.onNodeWithText("Northern Rescue").performClick()
            compose.onNodeWithText("Continue").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Continue with Email"), AppUnderTest.TIMEOUT)
        }
    }
}
