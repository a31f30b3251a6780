/*
 * Tests SharedViewModel as the app's dependency graph builds it inside MainActivity, against a
 * local API server started for each test instance. A ReportsService is created first to reach the
 * graph's auth and organisation repositories, sign in and store a chosen organisation. Only then
 * is MainActivity built, so its SharedViewModel starts with that organisation already selected.
 * The test polls the shared state for the organisation's assets and checks that selectedAsset
 * follows selectedAssetId, including back to null.
 */
package com.mivilio.android.ui.shared

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.background.ReportsService
import com.mivilio.android.ui.MainActivity
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import stubs.keystore.AndroidKeyStoreInstaller

/** SharedViewModel as Hilt builds it for MainActivity, against the API stand-in. */
@RunWith(AndroidJUnit4::class)
class SharedViewModelTest {
    /**
     * The server starts and the keystore installer runs when the test instance is constructed,
     * before any test code.
     */
    private val server = ApiServer.start().useAsAppServer().also { AndroidKeyStoreInstaller.install() }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the first non-null value get() yields, idling the main looper before each try, and
     * throws AssertionError after 20 seconds.
     */
    private fun <T : Any> eventually(get: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theSelectedAssetFollowsTheSelectedIdAmongTheOrganisationsAssets() {
        // signed in with an organisation chosen, through the graph's repositories as the service gets them
        val service = Robolectric.buildService(ReportsService::class.java).create().get()
        // The sign-in and organisation calls run on the IO dispatcher, away from the main looper.
        runBlocking(Dispatchers.IO) {
            // collect() drains the sign-in flow, so sign-in has finished before the listing is
            // read.
            service.auth.signInWithEmailAndPassword("alice@example.com", "alice-pass").collect()
            // The cast fails the test unless the listing's last emission is a success.
            val orgs = service.organisationRepository.getOrganisationListing(false).last() as Resource.Success
            // The organisation is stored marked as selected.
            service.organisationRepository.updateSelectedOrg(orgs.data!!.first { it.orgId == "org-north" }.copy(selected = true))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val sharedState = ViewModelProvider(activity)[SharedViewModel::class.java].sharedState

        // Asset loading is asynchronous, so the test waits for a non-empty list.
        val assets = eventually { sharedState.assets.value.takeIf { it.isNotEmpty() } }
        // Only the two lowest ids are checked: they must be 101 and 102, and further assets are
        // allowed.
        assertEquals(listOf(101L, 102L), assets.map { it.assetId }.sorted().take(2))
        sharedState.selectedAssetId.value = 102L
        // selectedAsset is derived from the id asynchronously, so the test polls until it is set.
        assertEquals("Ground Unit 2", eventually { sharedState.selectedAsset.value }.name)
        sharedState.selectedAssetId.value = null
        // Unit.takeIf turns the null check into the non-null result that eventually() needs.
        eventually { Unit.takeIf { sharedState.selectedAsset.value == null } }
    }
}
