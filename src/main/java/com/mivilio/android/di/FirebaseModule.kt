/*
 * Supplies FirebaseAuth as a singleton and wraps it, together with stored user data and
 * organisation access, into the FirebaseAuthRepository implementation.
 */
package com.mivilio.android.di

import com.google.firebase.auth.FirebaseAuth
import com.mivilio.android.data.repository.FirebaseAuthRepositoryImpl
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.UserDataStoreRepository
import com.mivilio.android.domain.repository.OrganisationRepository
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {

    /**
     * The custom auth domain is set once on the shared instance, before any consumer receives it.
     */
    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth {
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.setCustomAuthDomain("https://cloud.example")

        return firebaseAuth
    }

    /**
     * Dagger's Lazy defers building OrganisationRepository, with its API and database
     * dependencies, until the implementation first calls get(). After that it returns the same
     * instance.
     */
    @Provides
    @Singleton
    fun provideFirebaseUserRepository(
        userDataStoreRepository: UserDataStoreRepository,
        firebaseAuth: FirebaseAuth,
        orgRepo: Lazy<OrganisationRepository>,
    ): FirebaseAuthRepository = FirebaseAuthRepositoryImpl(
        userDataStoreRepository = userDataStoreRepository,
        firebaseAuth = firebaseAuth,
        orgRepoProvider = orgRepo,
    )
}
