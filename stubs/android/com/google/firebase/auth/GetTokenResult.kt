// Stand-in for Firebase Auth's GetTokenResult (firebase-auth, a sign-in service that is not served).
package com.google.firebase.auth

class GetTokenResult internal constructor(val token: String?)
