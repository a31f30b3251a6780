/*
 * Builds the legacy auth repository from the Firebase auth repository and the Serenity REST API,
 * so both of those graphs must resolve first.
 */
package com.mivilio.android.di

import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.data.repository.LegacyAuthRepositoryImpl
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.LegacyAuthRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LegacyModule {

    /**
     * Singleton scope means every LegacyAuthRepository consumer shares this one instance.
     */
    @Provides
    @Singleton
    fun provideLegacyUserRepository(
        firebaseAuthRepository: FirebaseAuthRepository,
        api: SerenityApi
    ): LegacyAuthRepository = LegacyAuthRepositoryImpl(
        firebaseAuthRepository = firebaseAuthRepository,
        api = api,
    )
}
