package com.mivilio.android.domain.repository

import kotlinx.coroutines.flow.Flow

interface LegacyAuthRepository {
    /**
     * Signs in with a user code rather than an email, emitting a Boolean result.
     */
    suspend fun signInWithUserCodeAndPassword(userCode: String, password: String) : Flow<Boolean>
}
