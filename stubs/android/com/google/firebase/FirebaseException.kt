// Stand-in for firebase-common's exception types (com.google.firebase), which the Firebase Auth stand-in throws.
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)

/** The sign-in server could not be reached. */
class FirebaseNetworkException(message: String) : FirebaseException(message)
