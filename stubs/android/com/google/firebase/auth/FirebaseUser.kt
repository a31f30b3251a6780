// Stand-in for Firebase Auth's FirebaseUser (firebase-auth, a sign-in service that is not served).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(
    val uid: String,
    @Volatile private var idToken: String,
    private val refreshToken: String,
    private val auth: FirebaseAuth,
) {
    /** The held ID token, or a fresh one from the sign-in server when [forceRefresh] is set. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (!forceRefresh) return Tasks.forResult(GetTokenResult(idToken))
        return auth.call("refreshToken", mapOf("refreshToken" to refreshToken)) { json ->
            idToken = json.getString("idToken")
            GetTokenResult(idToken)
        }
    }

    override fun toString() = "FirebaseUser(uid=$uid)"
}
