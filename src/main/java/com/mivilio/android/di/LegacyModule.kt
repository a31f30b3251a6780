package com.mivilio.android.di

import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.data.repository.LegacyAuthRepositoryImpl
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.LegacyAuthRepository

object LegacyModule {

    /**
     * Builds on the Firebase auth repository rather than FirebaseAuth itself. Both auth
     * repositories therefore go through one layer.
     */
    fun provideLegacyUserRepository(
        firebaseAuthRepository: FirebaseAuthRepository,
        api: SerenityApi
    ): LegacyAuthRepository = LegacyAuthRepositoryImpl(
        firebaseUserRepository = firebaseAuthRepository,
        api = api,
    )
}
