package com.mivilio.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.mivilio.android.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer
import stubs.keystore.AndroidKeyStoreInstaller

/**
 * Test support: the API and Firebase Auth stand-ins on this machine and the app started from MainActivity, driven
 * through its own screens. Close it after the test.
 */
@OptIn(ExperimentalTestApi::class)
class AppUnderTest(val compose: ComposeTestRule) : AutoCloseable {
    val server: ApiServer
    val scenario: ActivityScenario<MainActivity>

    init {
        AndroidKeyStoreInstaller.install()
        FirebaseAuth.getInstance().signOut() // the stand-in's state outlives a Robolectric test
        server = ApiServer.start().useAsAppServer()
        // Robolectric's active network lacks the internet capability the app's network monitor asks for.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /** Landing -> e-mail login form -> username (e-mail or user code) and password -> Sign in. */
    fun signIn(username: String = "alice@example.com", password: String = "alice-pass"): AppUnderTest {
        openLoginForm()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(username)
        fields[1].performTextInput(password)
        compose.onNodeWithText("Sign in").performClick()
        return this
    }

    fun openLoginForm() {
        compose.waitUntilAtLeastOneExists(hasText("Continue with Email"), TIMEOUT)
        compose.onNodeWithText("Continue with Email").performClick()
    }

    /** Picks the organisation in the list, continues, and waits for the map host. */
    fun chooseOrganisation(name: String = "Northern Rescue"): AppUnderTest {
        compose.waitUntilAtLeastOneExists(hasText(name), TIMEOUT)
        compose.onNodeWithText(name).performClick()
        compose.onNodeWithText("Continue").performClick()
        return waitForMap()
    }

    fun waitForMap(): AppUnderTest {
        compose.waitUntilAtLeastOneExists(hasContentDescription("Map Settings"), TIMEOUT)
        return this
    }

    /** The text of the next toast; the main looper runs between looks, since a toast is no node to wait for. */
    fun waitForToast(): String {
        compose.waitUntil(TIMEOUT) { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    override fun close() {
        scenario.close()
        server.stop()
    }

    companion object {
        const val TIMEOUT = 30_000L // waits end as soon as the screen shows; the bound is for slow machines
    }
}
