/*
 * Adds a Bearer token from stored API credentials to every outgoing OkHttp request and retries
 * once when the server answers 401 or 403. Before the retry it reads the current Firebase auth
 * state on the injected scope. A failure or unauthenticated state triggers logout and cancels
 * every call on the HTTP client, while success lets the request go out again with freshly read
 * credentials. Requests whose URL contains token/legacy are never retried. Everything runs inside
 * runBlocking, so the calling OkHttp thread waits for the credential read and any logout.
 */
package com.mivilio.android.di

import com.mivilio.android.data.repository.FBAuthResult
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.UserDataStoreRepository
import com.mivilio.android.domain.use_case.LogoutUseCase
import com.mivilio.android.utils.common.recordBreadcrumb
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

@Singleton
class AuthInterceptor @Inject constructor(
  private val userDataStoreRepository: UserDataStoreRepository,
  private val auth: FirebaseAuthRepository,
  private val scope: CoroutineScope,
  private val clientProvider: Provider<OkHttpClient>,
  private val logoutUseCase: LogoutUseCase,
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
    val authRequest = setAuthenticationHeader(chain)
    val response = chain.proceed(authRequest)
    val finalStr = authRequest.url.toString()
    val isTokenRefresh = finalStr.contains("token/legacy", ignoreCase = true)
    // Example: a 401 from a token/legacy URL is returned as it is, while a 403 from any other URL
    // is retried. The retried response is returned without being checked, so there is at most one
    // retry.
    if (((response.code == 401) || (response.code == 403)) && isTokenRefresh.not()) {
      // Retry once with a refreshed authentication state
      response.close()
      return@runBlocking chain.proceed(
        setAuthenticationHeader(chain, true)
      )
    }
    response
  }

  /**
   * Cancels queued and running calls on the client's dispatcher. The Provider delays getting the
   * client until a logout needs it.
   */
  private fun cancelPendingRequests() {
    val client: OkHttpClient = clientProvider.get()
    client.dispatcher.cancelAll()
  }

  private suspend fun setAuthenticationHeader(
    chain: Interceptor.Chain,
    refresh: Boolean = false,
  ): Request {
    if (refresh) {
      // The join below makes the header build wait until this auth check and any logout have
      // finished.
      val refreshTokenCall = scope.launch {
        val firebaseAuthState = auth.observeFirebaseAuthState().first()
        when {
          firebaseAuthState is FBAuthResult.Failure -> {
            Timber.e(
              firebaseAuthState.exception,
              "[firebaseAuthState] Logging out due to token refresh failure"
            )
            recordBreadcrumb(
              "firebaseAuthState",
              mapOf(
                "tpEventType" to "UserLogout",
                "tpActionName" to "FBAuthResult.Failure",
                "tpException" to firebaseAuthState.exception,
              )
            )
            logoutUseCase.execute()
            this@AuthInterceptor.cancelPendingRequests()
          }
          firebaseAuthState == FBAuthResult.UserNotAuthenticated -> {
            Timber.d("[firebaseAuthState] Logging out due to user not being authenticated")
            recordBreadcrumb(
              "firebaseAuthState",
              mapOf(
                "tpEventType" to "UserLogout",
                "tpActionName" to FBAuthResult.UserNotAuthenticated.toString(),
                "tpException" to FBAuthResult.UserNotAuthenticated.toString(),
              )
            )
            logoutUseCase.execute()
            this@AuthInterceptor.cancelPendingRequests()
          }
          firebaseAuthState is FBAuthResult.Success -> {
            recordBreadcrumb(
              "firebaseAuthState",
              mapOf(
                "tpEventType" to "UserLogout",
                "tpActionName" to "FBAuthResult.Success",
                "tpData" to firebaseAuthState.user.toString(),
              )
            )
          }
        }
      }
      refreshTokenCall.join()
    }
    // Credentials are read after any refresh, so the retry uses whatever is stored at that moment.
    // A null token still produces the header, with nothing after Bearer.
    val userCreds = userDataStoreRepository.getApiCredentials()
    val bearerToken = "Bearer ${userCreds.token.orEmpty()}"
    return chain.request()
      .newBuilder()
      .header("Authorization", bearerToken)
      .build()
  }
}
