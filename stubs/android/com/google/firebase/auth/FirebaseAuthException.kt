// Stand-in for Firebase Auth's exception types (firebase-auth, a sign-in service that is not served).
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

/** Wrong password, or a custom token the server did not issue. */
class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

/** No such account, or the account was disabled. */
class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

/** The provider (web) sign-in flow did not end with an account. */
class FirebaseAuthWebException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
