/*
 * Drives LoginViewModel with fake Firebase and user-code repositories on a StandardTestDispatcher
 * set as Main. Coroutines the view model launches therefore run only when the test calls
 * runCurrent or advanceTimeBy. The first test checks how user-code errors map to messages. The
 * second checks that a password-reset message clears after about a second while the typed username
 * stays.
 */
package com.mivilio.android.ui.login

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.R
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.LegacyAuthRepository
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class LoginViewModelTest {

    private val dispatcher = StandardTestDispatcher()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Read each time the user-code fake builds its flow, so setting it before signIn decides what
     * that sign-in sees.
     */
    private var legacyResult: Resource<Any?> = Resource.Success(null)

    private val firebase = object : FirebaseAuthRepository {
        override suspend fun signInWithEmailAndPassword(email: String, password: String): Flow<Resource<Any?>> {
            // Email sign-in only ever reports loading and never finishes.
            return flowOf(Resource.Loading(true))
        }
        // The message echoes the email as the view model passed it, so the assertion shows whether
        // it was trimmed.
        override suspend fun resetPassword(email: String): Flow<Resource<Any?>> =
            flowOf(Resource.Loading(true), Resource.Success(null, "reset sent to $email"))
        override suspend fun signInWithCustomToken(customToken: String) = throw UnsupportedOperationException()
        override suspend fun signInWithMicrosoft(activity: Activity) = throw UnsupportedOperationException()
        override fun getCurrentUser() = null
        override fun observeFirebaseAuthState() = throw UnsupportedOperationException()
        override suspend fun signOut() = Unit
    }

    private val legacy = object : LegacyAuthRepository {
        override fun signInWithUserCodeAndPassword(userCode: String, password: String): Flow<Resource<Any?>> {
            return flowOf(Resource.Loading(true), legacyResult)
        }
    }

    /**
     * Lazy, so the view model is built on first use, after setUp has installed the test dispatcher
     * as Main.
     */
    private val viewModel by lazy { LoginViewModel(firebase, legacy, context) }

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun enter(username: String, password: String) {
        viewModel.onUsernameChanged(username)
        viewModel.onPasswordChanged(password)
    }

    @Test
    fun aRejectedUserCodeShowsTheInvalidUserCodeMessage() = runTest(dispatcher) {
        enter("PILOT7", "wrong")
        // An error carrying 401 maps to the invalid user code message. Any other text, such as
        // timeout below, maps to the general error.
        legacyResult = Resource.Error("401")
        viewModel.signIn()
        // Runs the coroutine that signIn launched. Without this call the state would still be
        // unchanged.
        runCurrent()
        assertTrue(viewModel.state.value.isError)
        assertFalse(viewModel.state.value.isLoading)
        assertEquals(context.getString(R.string.invalid_usercode_password), viewModel.state.value.errorMessage)

        legacyResult = Resource.Error("timeout")
        viewModel.signIn()
        runCurrent()
        assertEquals(context.getString(R.string.other_error_message), viewModel.state.value.errorMessage)
    }

    @Test
    fun aPasswordResetShowsItsMessageForASecondThenClears() = runTest(dispatcher) {
        // The trailing space tests trimming: the reset gets the trimmed address while the username
        // field keeps the space.
        enter("pilot@example.com ", "")
        viewModel.requestPasswordReset()
        runCurrent()
        assertTrue(viewModel.state.value.isPasswordReset)
        assertEquals("reset sent to pilot@example.com", viewModel.state.value.passwordResetMessage)

        // Just past 1000 ms of virtual time, so the one-second clear fires without real waiting.
        advanceTimeBy(1001)
        assertFalse(viewModel.state.value.isPasswordReset)
        assertEquals("", viewModel.state.value.passwordResetMessage)
        assertEquals("pilot@example.com ", viewModel.state.value.username)
    }
}
