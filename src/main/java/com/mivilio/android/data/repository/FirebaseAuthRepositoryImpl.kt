/*
 * Wraps Firebase Authentication for the app: custom-token, email/password and Microsoft sign-in,
 * password reset, sign-out and a long-lived auth-state stream. Each successful sign-in reads the
 * user's ID token, stores it as ApiCredentials through userDataStoreRepository and marks the app
 * Authenticated before emitting Success. The auth-state stream force-refreshes the token on every
 * Firebase auth change. Its failures either send Failure or, for network errors, retry up to three
 * times. Callback-based Firebase tasks are turned into suspending calls with await or
 * suspendCancellableCoroutine.
 */
package com.mivilio.android.data.repository

import android.app.Activity
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthWebException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.OAuthProvider
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.OrganisationRepository
import com.mivilio.android.domain.repository.UserDataStoreRepository
import com.mivilio.android.utils.Resource
import com.mivilio.android.utils.model.ApiCredentials
import com.mivilio.android.utils.model.AppViewState
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import timber.log.Timber

/**
 * The organisation repository comes through a Lazy provider and is resolved only inside the
 * FlowCollector overload of processAuthenticationResult, after a user and token exist.
 */
class FirebaseAuthRepositoryImpl @Inject constructor(
    private val userDataStoreRepository: UserDataStoreRepository,
    private val firebaseAuth: FirebaseAuth,
    private val orgRepoProvider: Lazy<OrganisationRepository>,
) : FirebaseAuthRepository {

    /**
     * Built once with the "microsoft.com" provider id and reused for every
     * startActivityForSignInWithProvider call.
     */
    private val microsoftProvider: OAuthProvider = OAuthProvider.newBuilder("microsoft.com").build()

    /**
     * Overload used by the callbackFlow in signInWithMicrosoft. It writes credentials and the
     * Authenticated state in one call and, unlike the FlowCollector overload, loads no
     * organisation listing. trySend does not suspend, and its result is ignored.
     */
    private suspend fun processAuthenticationResult(authResult: AuthResult, producerScope: ProducerScope<Resource<Any?>>) {
        if (authResult.user == null) {
            producerScope.trySend(Resource.Error("Unknown Error Authenticating"))
            return
        }
        // With forceRefresh false, Firebase returns the cached ID token unless it has expired, so
        // a fresh sign-in normally needs no extra network call.
        val firebaseTokenResult = authResult.user!!.getIdToken(false).await()
        val firebaseToken = firebaseTokenResult.token!!
        val apiCredentials = ApiCredentials(firebaseToken, true)
        userDataStoreRepository.setApiCredentialsAndAppState(apiCredentials, AppViewState.Authenticated)
        producerScope.trySend(Resource.Success(null, null))
    }

    /**
     * Overload used by the custom-token and email/password flows. The order matters: credentials
     * are saved first so the organisation request can use them, and the UI state becomes
     * Authenticated only after the listing flow has finished.
     */
    private suspend fun processAuthenticationResult(authResult: AuthResult, flow: FlowCollector<Resource<Any?>>) {
        if (authResult.user == null) {
            flow.emit(Resource.Error("Unknown Error Authenticating"))
            return
        }

        // Thanks to the lazy delegate, the early-return path above never resolves the provider;
        // get() first runs at the collect call below.
        val organisationRepository by lazy { orgRepoProvider.get() }

        val firebaseTokenResult = authResult.user!!.getIdToken(false).await()
        val firebaseToken = firebaseTokenResult.token!!
        val apiCredentials = ApiCredentials(firebaseToken, true)
        userDataStoreRepository.setApiCredentials(apiCredentials)
        // collect() with no action drains the flow, suspending until it completes and discarding
        // every value it emits.
        organisationRepository.getOrganisationListing(true).collect()
        userDataStoreRepository.setUiViewState(AppViewState.Authenticated)
        flow.emit(
            Resource.Success(
                null,
                null
            )
        )
    }

    /**
     * Attempt token refresh with retry logic for temporary failures
     * @return true if refresh succeeded, false if all retries failed
     */
    private suspend fun attemptTokenRefreshRetry(
        user: FirebaseUser,
        scope: ProducerScope<FBAuthResult>
    ): Boolean {
        // Each attempt waits first, so there are three refreshes at about 1s, 2s and 3s after the
        // failure, plus however long each token call takes.
        val maxRetries = 3

        repeat(maxRetries) { retryCount ->
            delay(1000) // 1 second between retries
            try {
                // forceRefresh true always asks the server for a new token instead of reusing the
                // cached one.
                val firebaseTokenResult = user.getIdToken(true).await()
                val firebaseToken = firebaseTokenResult.token!!
                val apiCredentials = ApiCredentials(firebaseToken, true)
                userDataStoreRepository.setApiCredentialsAndAppState(apiCredentials, AppViewState.Authenticated)
                scope.trySend(FBAuthResult.Success(user))
                // repeat is inline, so this return leaves attemptTokenRefreshRetry itself,
                // skipping the remaining attempts.
                return true
            } catch (retryException: Exception) {
                // retryCount is zero-based, so the log reads "Retry 0 failed" through "Retry 2
                // failed".
                Timber.e(retryException, "[firebaseAuthState] Retry $retryCount failed")
            }
        }
        return false
    }

    /**
     * Resumes with the outcome of a provider sign-in that Firebase still reports as pending, or
     * with null when none exists, so the caller knows to start a new one.
     */
    private suspend fun checkPendingMicrosoftLogin(): AuthResult? {
        return suspendCancellableCoroutine { cont ->
            when {
                firebaseAuth.pendingAuthResult != null -> {
                    firebaseAuth.pendingAuthResult!!
                        .addOnSuccessListener { result -> cont.resume(result) }
                    firebaseAuth.pendingAuthResult!!
                        .addOnFailureListener { exception -> cont.resumeWithException(exception) }
                }

                else -> cont.resume(null) // No pending Microsoft login
            }
        }
    }

    /**
     * Opens Firebase's provider sign-in UI on top of the given activity and suspends until the
     * returned task succeeds or fails.
     */
    private suspend fun dispatchMicrosoftLogin(activity: Activity): AuthResult? {
        return suspendCancellableCoroutine { cont ->
            val task =
                firebaseAuth.startActivityForSignInWithProvider(activity, microsoftProvider)
            // In signInWithMicrosoft only FirebaseAuthWebException is caught, and any other failure propagates out of
            // that flow.
            task.addOnSuccessListener { result -> cont.resume(result) }
            task.addOnFailureListener { exception -> cont.resumeWithException(exception) }
        }
    }

    /**
     * Handle token refresh failures with appropriate logging and retry logic
     */
    private suspend fun handleTokenRefreshFailure(
        exception: Exception,
        user: FirebaseUser,
        scope: ProducerScope<FBAuthResult>
    ) {
        // Invalid user/credentials send Failure, a network failure goes to the retry path, and anything else sends
        // Failure. On the retry path, if all attempts fail, nothing is sent to the scope for this
        // auth change.
        when (exception) {
            // Permanent failures - should logout
            is FirebaseAuthInvalidUserException,
            is FirebaseAuthInvalidCredentialsException -> {
                Timber.e(exception, "[firebaseAuthState] Permanent authentication failure, triggering logout")
                scope.trySend(FBAuthResult.Failure(exception))
            }
            // Network failures - attempt retry
            is FirebaseNetworkException -> {
                Timber.e(exception, "[firebaseAuthState] Temporary network failure, attempting token refresh retry")
                // On success the retry sends Success to the scope itself, so this branch sends
                // nothing more.
                val refreshSucceeded = attemptTokenRefreshRetry(user, scope)
                if (!refreshSucceeded) {
                    Timber.e("[firebaseAuthState] All retries failed")
                }
            }
            // Other exceptions - log but don't aggressively retry
            else -> {
                Timber.e(exception, "[firebaseAuthState] Other authentication failure")
                scope.trySend(FBAuthResult.Failure(exception))
            }
        }
    }

    override fun getCurrentUser(): FirebaseUser? = firebaseAuth.currentUser

    /**
     * Firebase calls the listener once when it is added, with the current state, and again on each
     * later sign-in or sign-out. Every call launches its own coroutine on IO, so results from
     * quick successive changes may finish in any order. The flow stays open until the collector
     * cancels, and then awaitClose removes the listener.
     */
    override fun observeFirebaseAuthState(): Flow<FBAuthResult> = callbackFlow {
        val scope = this
        val authStateListener = FirebaseAuth.AuthStateListener { _ ->
            scope.launch(Dispatchers.IO) {
                // The user is read when the coroutine runs, not taken from the listener argument,
                // so it reflects the latest state at that moment.
                val user = firebaseAuth.currentUser
                if (user == null) {
                    Timber.d("[firebaseAuthState] User not authenticated")
                    scope.trySend(FBAuthResult.UserNotAuthenticated)
                } else {
                    try {
                        // Each auth change forces a server token refresh, so failures from that
                        // call, such as network errors, land in handleTokenRefreshFailure.
                        val firebaseTokenResult = user.getIdToken(true).await()
                        val firebaseToken = firebaseTokenResult.token!!
                        val apiCredentials = ApiCredentials(firebaseToken, true)
                        userDataStoreRepository.setApiCredentialsAndAppState(apiCredentials, AppViewState.Authenticated)
                        scope.trySend(FBAuthResult.Success(user))
                    } catch (exception: Exception) {
                        handleTokenRefreshFailure(exception, user, scope)
                    }
                }
            }
        }
        firebaseAuth.addAuthStateListener(authStateListener)
        awaitClose {
            firebaseAuth.removeAuthStateListener(authStateListener)
        }
    }

    /**
     * A callbackFlow that sends Loading, then Success or Error, and then stays open until the
     * collector cancels it. When the exception has no message, toString() turns it into the text
     * "null".
     */
    override suspend fun resetPassword(email: String): Flow<Resource<Any?>> = callbackFlow {
        trySend(Resource.Loading(true))
        try {
            firebaseAuth.sendPasswordResetEmail(email).await()
            trySend(Resource.Success(null, "Password reset requested please check your email inbox."))
        } catch (exception: Exception) {
            trySend(Resource.Error(exception.message.toString()))
        }
        awaitClose {
            println("Flow completed")
        }
    }

    /**
     * Any exception from the sign-in call or from processAuthenticationResult, including the
     * organisation listing, becomes an Error emission, after which the flow completes.
     */
    override suspend fun signInWithCustomToken(customToken: String): Flow<Resource<Any?>> = flow {
        emit(Resource.Loading(true))
        try {
            val result = firebaseAuth.signInWithCustomToken(customToken).await()
            processAuthenticationResult(result, this)
        } catch (exception: Exception) {
            emit(Resource.Error(exception.message.toString()))
        }
    }

    override suspend fun signInWithEmailAndPassword(email: String, password: String): Flow<Resource<Any?>> = flow {
        emit(Resource.Loading(true))
        try {
            val result = firebaseAuth.signInWithEmailAndPassword(email, password).await()
            processAuthenticationResult(result, this)
        } catch (exception: Exception) {
            emit(Resource.Error(exception.message.toString()))
        }
    }

    /**
     * A sign-in Firebase still reports as pending is preferred over launching a new one.
     * processAuthenticationResult returns Unit, so the Error branch runs only when both calls give
     * null.
     */
    override suspend fun signInWithMicrosoft(activity: Activity): Flow<Resource<Any?>> = callbackFlow {
        trySend(Resource.Loading(true))
        try {
            (checkPendingMicrosoftLogin() ?: dispatchMicrosoftLogin(activity))?.let { result ->
                processAuthenticationResult(result, this)
            } ?: trySend(Resource.Error("Failed to authenticate with Microsoft"))
        } catch (exception: FirebaseAuthWebException) {
            // A web-flow failure ends loading without emitting an Error.
            trySend(Resource.Loading(false))
        }
        awaitClose {
            println("Flow completed")
        }
    }

    /**
     * Any exception from signOut is swallowed, and no result is returned. Observers of
     * observeFirebaseAuthState learn of the sign-out through the listener's UserNotAuthenticated
     * emission.
     */
    override suspend fun signOut() {
        try {
            firebaseAuth.signOut()
        } catch (_: Exception) {
        }
    }
}
