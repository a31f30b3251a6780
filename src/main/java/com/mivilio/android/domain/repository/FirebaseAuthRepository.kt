/*
 * Declares sign-in with Firebase Authentication by custom token, by email and password, or by
 * Microsoft through an Activity, each returning a Flow of Resource. It also exposes the current
 * FirebaseUser, a flow of auth state results, password reset and a suspending sign-out.
 */
package com.mivilio.android.domain.repository

import android.app.Activity
import com.google.firebase.auth.FirebaseUser
import com.mivilio.android.data.repository.FBAuthResult
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.flow.Flow

interface FirebaseAuthRepository {
    suspend fun signInWithCustomToken(customToken: String): Flow<Resource<Any?>>

    suspend fun signInWithEmailAndPassword(email: String, password: String) : Flow<Resource<Any?>>

    suspend fun signInWithMicrosoft(activity: Activity): Flow<Resource<Any?>>

    fun getCurrentUser(): FirebaseUser?

    fun observeFirebaseAuthState(): Flow<FBAuthResult>

    suspend fun resetPassword(email: String): Flow<Resource<Any?>>

    suspend fun signOut()
}
