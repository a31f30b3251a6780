/*
 * Creates one encrypted SharedPreferences file and wraps it, together with Moshi, in the
 * SharedPreferenceRepository used across the app.
 */
package com.mivilio.android.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.squareup.moshi.Moshi
import com.mivilio.android.data.local.datastore.SharedPreferenceManager
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
object SharedPreferenceModule {

    /**
     * The unqualified SharedPreferences parameter resolves to the encrypted instance provided
     * below.
     */
    @Provides
    @Singleton
    fun provideSharedPreferenceRepository(
        encryptedSharedPreferences: SharedPreferences,
        moshi: Moshi,
    ): SharedPreferenceRepository = SharedPreferenceManager(
        sharedPreferences = encryptedSharedPreferences,
        moshi = moshi,
    )

    /**
     * MasterKey keeps an AES-256-GCM key in the Android Keystore. Preference keys are encrypted
     * with deterministic AES-256-SIV, so the same name always maps to the same stored entry, while
     * values use AES-256-GCM. Renaming the file leaves the old data behind.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return EncryptedSharedPreferences.create(
            context,
            "mivilio_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }


}
