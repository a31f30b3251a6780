// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth, a sign-in service that is not served).
// It signs in against the accounts the local API server stand-in holds, over HTTP at the base URL of the
// system property `mivilio.auth.url`, else the custom auth domain the app sets.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseNetworkException
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    private val client = OkHttpClient()
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "firebase-auth").apply { isDaemon = true } }
    private var customAuthDomain: String? = null

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** A provider sign-in interrupted by the activity going away; the stand-in's flow never is. */
    val pendingAuthResult: Task<AuthResult>? get() = null

    fun setCustomAuthDomain(domain: String) {
        customAuthDomain = domain
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        signIn("signInWithPassword", mapOf("email" to email, "password" to password))

    fun signInWithCustomToken(token: String): Task<AuthResult> =
        signIn("signInWithCustomToken", mapOf("token" to token))

    /** The provider's web flow: the server signs in the account it holds for the provider. */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        signIn("signInWithProvider", mapOf("providerId" to provider.providerId))

    fun sendPasswordResetEmail(email: String): Task<Void?> =
        call("sendPasswordReset", mapOf("email" to email)) { null }

    fun signOut() {
        currentUser = null
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    /** The listener hears the current state at once, then every sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    private fun signIn(path: String, body: Map<String, String>): Task<AuthResult> = call(path, body) { json ->
        val user = FirebaseUser(json.getString("uid"), json.getString("idToken"), json.getString("refreshToken"), this)
        currentUser = user
        listeners.forEach { it.onAuthStateChanged(this) }
        AuthResult(user)
    }

    /** POSTs [body] as JSON to `{base}/auth/{path}` off the calling thread; an error answer fails the task. */
    internal fun <T> call(path: String, body: Map<String, String>, onOk: (JSONObject) -> T): Task<T> =
        Tasks.call(executor) {
            val base = (System.getProperty("mivilio.auth.url") ?: customAuthDomain)?.trimEnd('/')
                ?: throw FirebaseNetworkException("No sign-in server set")
            val request = Request.Builder().url("$base/auth/$path")
                .post(JSONObject(body).toString().toRequestBody("application/json".toMediaType())).build()
            val (code, text) = try {
                client.newCall(request).execute().use { it.code to it.body!!.string() }
            } catch (e: IOException) {
                throw FirebaseNetworkException("A network error has occurred: ${e.message}")
            }
            val json = JSONObject(text.ifEmpty { "{}" })
            if (code != 200) {
                val error = json.optString("error", "INTERNAL_ERROR")
                val message = json.optString("message", error)
                throw when (error) {
                    "INVALID_PASSWORD", "INVALID_CUSTOM_TOKEN", "INVALID_EMAIL" -> FirebaseAuthInvalidCredentialsException(error, message)
                    "USER_NOT_FOUND", "USER_DISABLED" -> FirebaseAuthInvalidUserException(error, message)
                    "NO_PROVIDER_ACCOUNT" -> FirebaseAuthWebException(error, message)
                    else -> FirebaseAuthException(error, message)
                }
            }
            onOk(json)
        }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
