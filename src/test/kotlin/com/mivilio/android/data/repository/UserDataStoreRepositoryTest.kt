/*
 * Round trips user preferences through the proto DataStore and the repository that DataStoreModule
 * builds, then checks what logout clears. The DataStore runs on a scope of its own, cancelled at
 * the end along with closing the in-memory database. The test also decodes the backing file
 * directly to see the stored message.
 */
package com.mivilio.android.data.repository

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.database.model.OrganisationEntity
import com.mivilio.android.data.local.datastore.UserPreferencesSerializer
import com.mivilio.android.datastore.DarkThemeConfigProto
import com.mivilio.android.di.DataStoreModule
import com.mivilio.android.domain.model.DarkThemeConfig
import com.mivilio.android.domain.model.UserData
import com.mivilio.android.utils.model.ApiCredentials
import com.mivilio.android.utils.model.AppViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UserDataStoreRepositoryTest {

    @Test
    fun preferencesRoundTripAndLogout() = runBlocking(Dispatchers.IO) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, MiviLioDatabase::class.java).build()
        // A separate Job, so cancelling it at the end stops the DataStore without touching
        // runBlocking's own coroutine.
        val scope = CoroutineScope(Job())
        val dataStore = DataStoreModule.providesUserPreferencesDataStore(context, Dispatchers.IO, scope, UserPreferencesSerializer())
        val repository = DataStoreModule.provideUserDataStoreRepository(dataStore, db)

        repository.setDarkThemeConfig(DarkThemeConfig.DARK)
        repository.setApiCredentialsAndAppState(ApiCredentials("token", true), AppViewState.Authenticated)
        assertEquals(
            UserData(ApiCredentials("token", true), DarkThemeConfig.DARK, AppViewState.Authenticated),
            repository.getUserData().first()
        )

        // the file holds the proto message
        val stored = context.dataStoreFile("user_preferences.pb").inputStream().use { UserPreferencesSerializer().readFrom(it) }
        // The token and the proto dark-theme value are read straight from the decoded file.
        assertEquals("token", stored.authData.token)
        assertEquals(DarkThemeConfigProto.DARK_THEME_CONFIG_PROTO_DARK, stored.darkThemeConfig)

        db.organisationDao.insertOrganisations(listOf(OrganisationEntity(orgId = "org", name = "Org")))
        // Logout resets the credentials and the view state but keeps the dark theme, and it
        // deletes the stored organisations.
        repository.logout()
        assertEquals(
            UserData(ApiCredentials("", false), DarkThemeConfig.DARK, AppViewState.UnAuthenticated),
            repository.getUserData().first()
        )
        assertEquals(0, db.organisationDao.getOrganisations().size)
        // Cancelled before the test ends, so the DataStore's coroutines do not outlive it.
        scope.cancel()
        db.close()
    }
}
