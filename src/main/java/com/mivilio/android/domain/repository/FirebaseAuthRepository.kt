package com.mivilio.android.domain.repository

import android.app.Activity
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.Flow

interface FirebaseAuthRepository {
    suspend fun signInWithCustomToken(customToken: String): Flow<FirebaseUser?>

    suspend fun signInWithEmailAndPassword(email: String, password: String) : Flow<FirebaseUser?>

    suspend fun signInWithMicrosoft(activity: Activity): Flow<FirebaseUser?>

    /**
     * Not suspending, so it reads the user at call time. observeFirebaseAuthState emits later
     * changes.
     */
    fun getCurrentUser(): FirebaseUser?

    fun observeFirebaseAuthState(): Flow<FirebaseUser?>

    suspend fun resetPassword(email: String): Flow<Boolean>

    suspend fun signOut()
}
