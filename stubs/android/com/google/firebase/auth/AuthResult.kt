// Stand-in for Firebase Auth's AuthResult (firebase-auth, a sign-in service that is not served).
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
