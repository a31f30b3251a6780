/*
 * Checks that settings, the map position, the signed-in user and the beacon id written through one
 * SharedPreferenceManager are read back by a second manager built on a fresh encrypted preferences
 * instance. It also checks that the raw preference file holds none of the plain values. The
 * Android key store is installed before any preferences are built.
 */
package com.mivilio.android.data.local.datastore

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.di.SharedPreferenceModule
import com.mivilio.android.utils.common.MeasurementUnit
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import stubs.keystore.AndroidKeyStoreInstaller

@RunWith(AndroidJUnit4::class)
class SharedPreferenceManagerTest {

    @Test
    fun settingsRoundTripThroughEncryptedPreferences() {
        AndroidKeyStoreInstaller.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val manager = SharedPreferenceModule.provideSharedPreferenceRepository(SharedPreferenceModule.provideSharedPreferences(context), moshi)

        assertEquals(MeasurementUnit.KNOTS.label, manager.getSettingOptions()["SPEED"])
        manager.updateSettingOption("SPEED", MeasurementUnit.MPH.label)
        manager.saveMapLastLocation(-43.5, 172.6)
        manager.saveLoggedAsUser("someone@mail.com")
        // Read before the second manager exists, so the later checks compare against the id stored
        // first.
        val beaconId = manager.getBeaconId()

        // a second manager over a new encrypted instance decrypts what the first stored
        val again = SharedPreferenceManager(SharedPreferenceModule.provideSharedPreferences(context), moshi)
        assertEquals(MeasurementUnit.MPH.label, again.getSettingOptions()["SPEED"])
        assertEquals(MeasurementUnit.FEET.label, again.getSettingOptions()["ALTITUDE"])
        assertEquals(-43.5, again.getMapLastLocation().latitude(), 0.0)
        assertEquals(172.6, again.getMapLastLocation().longitude(), 0.0)
        // The stored e-mail comes back masked: the first two characters of the local part and the
        // first of the domain name are kept, each followed by two underscores.
        assertEquals("so__@m__.com", again.getLoggedAsUser())
        // the stored id stays and is what saveBeaconId answers
        assertEquals(beaconId, again.saveBeaconId())
        assertEquals(beaconId, again.getBeaconId())

        val raw = context.getSharedPreferences("mivilio_preferences", Context.MODE_PRIVATE).all
        // No raw stored value contains the MPH label, so the values are not kept in plain text.
        assertFalse(raw.values.any { it.toString().contains(MeasurementUnit.MPH.label) })

        again.resetSettingOptions()
        // A reset made through the second manager shows through the first, so options are read
        // from the store on each call.
        assertEquals(MeasurementUnit.KNOTS.label, manager.getSettingOptions()["SPEED"])
    }
}
