package com.mivilio.android

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.api.ApiServer

/** The sign-in path through the Firebase Auth stand-in and the API server stand-in, until the app's own code joins. */
@RunWith(AndroidJUnit4::class)
class SignInStandInTest {
    private val server = ApiServer.start().useAsAppServer()
    private val auth = FirebaseAuth.getInstance()
    private val http = OkHttpClient()

    @After
    fun tearDown() {
        auth.signOut()
        server.stop()
    }

    private fun call(path: String, token: String? = null, body: String? = null) = http.newCall(
        Request.Builder().url(server.url + path)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }
            .build()
    ).execute().use { it.code to it.body!!.string() }

    @Test
    fun emailSignInGivesATokenTheApiAcceptsAndAWrongPasswordIsRefused() = runBlocking {
        val states = mutableListOf<String?>()
        val listener = FirebaseAuth.AuthStateListener { states += it.currentUser?.uid }
        auth.addAuthStateListener(listener)
        val user = auth.signInWithEmailAndPassword("alice@example.com", "alice-pass").await().user!!
        auth.removeAuthStateListener(listener)
        assertEquals(listOf(null, "u-alice"), states)
        val token = user.getIdToken(false).await().token
        val (code, body) = call("/organisations", token)
        assertEquals(200, code)
        assertEquals(2, JSONObject(body).getJSONArray("organisations").length())
        assertEquals(401, call("/organisations", "not-a-token").first)

        auth.signOut()
        val refused = runCatching { auth.signInWithEmailAndPassword("alice@example.com", "wrong").await() }
        assertTrue(refused.exceptionOrNull() is FirebaseAuthInvalidCredentialsException)
        assertNull(auth.currentUser)
    }

    @Test
    fun legacyTokenIsAcceptedAsCustomToken() = runBlocking {
        assertEquals(401, call("/token/legacy", body = """{"usercode":"TP1001","password":"nope"}""").first)
        val (code, body) = call("/token/legacy", body = """{"usercode":"TP1001","password":"legacy-pass"}""")
        assertEquals(200, code)
        val user = auth.signInWithCustomToken(JSONObject(body).getString("token")).await().user!!
        assertEquals("u-legacy", user.uid)
        val orgs = JSONObject(call("/organisations", user.getIdToken(true).await().token).second).getJSONArray("organisations")
        assertEquals("org-north", orgs.getJSONObject(0).getString("id"))
    }
}
