package com.mivilio.android.di

import com.google.firebase.auth.FirebaseAuth
import com.mivilio.android.data.repository.FirebaseAuthRepositoryImpl
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.UserDataStoreRepository
import organisation.OrgRepo

object FirebaseModule {

    fun provideFirebaseAuth(): FirebaseAuth {
        // getInstance returns the default app's shared instance, so the call below acts on every
        // holder of it.
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.setCustomAuthDomain("https://cloud.example")

        return firebaseAuth
    }

    /**
     * Repository combines FirebaseAuth with the user data store and organisation repository.
     */
    fun provideFirebaseUserRepository(
        userDataStoreRepository: UserDataStoreRepository,
        firebaseAuth: FirebaseAuth,
        orgRepo: OrgRepo,
    ): FirebaseAuthRepository = FirebaseAuthRepositoryImpl(
        dataStore = userDataStoreRepository,
        firebaseAuth = firebaseAuth,
        orgRepo = orgRepo,
    )
}
