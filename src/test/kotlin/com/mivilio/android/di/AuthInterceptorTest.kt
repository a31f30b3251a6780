/*
 * Runs AuthInterceptor on the OkHttp client and Retrofit instance built by NetworkModule, against
 * a local HTTP server. It shows three things: a request carries the stored bearer token, a 401
 * leads to one refresh and one retry with the new token, and token requests are not retried. The
 * server answers its /auth/ paths with fixed tokens and returns organisations only for the
 * refreshed token. Every other request gets 401. Credentials go through the DataStore module
 * backed by an in-memory Room database, and everything is released at the end.
 */
package com.mivilio.android.di

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.datastore.SharedPreferenceManager
import com.mivilio.android.data.local.datastore.UserPreferencesSerializer
import com.mivilio.android.data.remote.dto.LegacyTokenRequestDto
import com.mivilio.android.data.repository.FirebaseAuthRepositoryImpl
import com.mivilio.android.data.repository.ServiceRepositoryImpl
import com.mivilio.android.domain.use_case.LogoutUseCase
import com.mivilio.android.domain.use_case.ServiceUseCases
import com.mivilio.android.domain.use_case.StartService
import com.mivilio.android.domain.use_case.StopService
import com.mivilio.android.ui.shared.SharedState
import com.mivilio.android.utils.model.ApiCredentials
import com.mivilio.android.utils.model.AppViewState
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.tasks.await
import okhttp3.OkHttpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.net.InetSocketAddress
import java.util.Collections

@RunWith(AndroidJUnit4::class)
class AuthInterceptorTest {

    @Test
    fun bearerTokenAndOneRetryWithTheRefreshedToken() = runBlocking(Dispatchers.IO) {
        // Synchronized because the server's handler runs on its own thread while the test reads
        // the list.
        val seen = Collections.synchronizedList(mutableListOf<String>())
        // Port 0 lets the system pick a free port, which is read back from server.address to build
        // the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                val bearer = exchange.requestHeaders.getFirst("Authorization")
                // Auth calls are left out, so the list holds only app requests and the token each
                // one carried.
                if (!path.startsWith("/auth/")) seen += "$path $bearer"
                val body = when {
                    path == "/auth/signInWithPassword" -> """{"uid":"u1","idToken":"t1","refreshToken":"r1"}"""
                    path == "/auth/refreshToken" -> """{"idToken":"t2"}"""
                    path == "/organisations" && bearer == "Bearer t2" -> """{"organisations":[{"id":"a","name":"A"}]}"""
                    else -> null
                }?.toByteArray()
                // A null body gives a 401 with length -1, which tells HttpServer that no body
                // follows.
                exchange.sendResponseHeaders(if (body == null) 401 else 200, body?.size?.toLong() ?: -1)
                body?.let { b -> exchange.responseBody.use { it.write(b) } }
                exchange.close()
            }
            start()
        }
        val url = "http://127.0.0.1:${server.address.port}"
        // Set before FirebaseAuth is used, so the /auth/ answers above are the ones the sign-in
        // and refresh receive.
        System.setProperty("mivilio.auth.url", url)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, MiviLioDatabase::class.java).build()
        // A SupervisorJob keeps one failing child from cancelling the scope shared by the
        // DataStore and the interceptor. The scope is cancelled at the end.
        val scope = CoroutineScope(SupervisorJob())
        val userData = DataStoreModule.provideUserDataStoreRepository(
            DataStoreModule.providesUserPreferencesDataStore(context, Dispatchers.IO, scope, UserPreferencesSerializer()), db
        )
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signInWithEmailAndPassword("pilot@example.com", "secret").await()
        // Stores t1 as the token the first request carries.
        userData.setApiCredentialsAndAppState(ApiCredentials("t1", true), AppViewState.Authenticated)
        val prefs = SharedPreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE), Moshi.Builder().build())
        // The Lazy argument throws if it is ever read, so passing the test also shows this path
        // does not need it.
        val auth = FirebaseAuthRepositoryImpl(userData, firebaseAuth, Lazy { error("not used") })
        val services = ServiceRepositoryImpl(context)
        val logout = LogoutUseCase(prefs, userData, firebaseAuth, SharedState(prefs), ServiceUseCases(StartService(services), StopService(services)))

        // The interceptor receives the client through a lambda, so the interceptor can be built
        // before the client that contains it. The lambda is only called once requests run.
        lateinit var client: OkHttpClient
        val interceptor = AuthInterceptor(userData, auth, scope, { client }, logout)
        client = NetworkModule.providesOkHttpClient { interceptor }
        val api = NetworkModule.providesBaseUrlRetrofit(url, NetworkModule.providesMoshiConverterFactory(), client)

        // the stored token first; the 401 refreshes it and the request goes once more
        assertEquals("a", api.getMemberships().organisations.single().id)
        // One API call makes two requests: t1 got a 401, the refresh returned t2, and the retry
        // with t2 got the organisations.
        assertEquals(listOf("/organisations Bearer t1", "/organisations Bearer t2"), seen.toList())

        seen.clear()
        // runCatching because the server answers this path with 401 and the call then throws.
        runCatching { api.getLegacyToken(LegacyTokenRequestDto("u", "p")) }
        // token requests are not retried
        assertEquals(1, seen.size)

        // Signs out, clears the property and stops the server, so later tests in the same process
        // start without them.
        firebaseAuth.signOut()
        System.clearProperty("mivilio.auth.url")
        scope.cancel()
        server.stop(0)
        db.close()
    }
}
