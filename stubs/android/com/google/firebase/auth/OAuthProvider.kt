// Stand-in for Firebase Auth's OAuthProvider (firebase-auth, a sign-in service that is not served).
package com.google.firebase.auth

class OAuthProvider private constructor(val providerId: String) {
    class Builder internal constructor(private val providerId: String) {
        fun build(): OAuthProvider = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}
