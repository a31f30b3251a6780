/*
 * Models the outcome of a Firebase sign-in: a signed-in user, a failure with its exception, or no
 * authenticated user.
 */
package com.mivilio.android.data.repository

import com.google.firebase.auth.FirebaseUser

sealed class FBAuthResult {
    data class Success(val user: FirebaseUser) : FBAuthResult()
    data class Failure(val exception: Exception) : FBAuthResult()
    object UserNotAuthenticated : FBAuthResult()
}
