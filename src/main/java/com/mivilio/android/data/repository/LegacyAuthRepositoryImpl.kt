/*
 * Signs a user in with a user code and password. It first asks the API for a custom token, then
 * passes that token to the Firebase sign-in flow and re-emits everything that flow emits.
 * Loading(true) comes first, and Loading(false) comes after the Firebase flow completes.
 */
package com.mivilio.android.data.repository

import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.data.remote.dto.LegacyTokenRequestDto
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.LegacyAuthRepository
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class LegacyAuthRepositoryImpl @Inject constructor(
    private val firebaseAuthRepository: FirebaseAuthRepository,
    private val api: SerenityApi
) : LegacyAuthRepository {

    override fun signInWithUserCodeAndPassword(
        userCode: String,
        password: String
    ): Flow<Resource<Any?>> = flow {

        emit(Resource.Loading(true))

        // API request to fetch custom token with user code
        val tokenResponse = api.getLegacyToken(LegacyTokenRequestDto(userCode, password))
        // If the API returns null, only Loading(true) is emitted and the flow ends without
        // Loading(false).
        tokenResponse?.let {
            val authResponse = firebaseAuthRepository.signInWithCustomToken(tokenResponse.token)
            emitAll(authResponse)

            emit(Resource.Loading(false))

        }
    }.catch { e ->
        if (e !is Exception) throw e
        // Any exception whose message contains "401" becomes Error("401"). Other exceptions carry
        // their message, which becomes "null" when there is none.
        if(e.message?.contains("401") == true) {
            emit(Resource.Error("401"))
        } else {
            emit(Resource.Error(e.message.toString()))
        }
    }
}
