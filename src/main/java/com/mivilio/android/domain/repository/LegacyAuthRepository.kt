package com.mivilio.android.domain.repository

import com.mivilio.android.utils.Resource
import kotlinx.coroutines.flow.Flow

interface LegacyAuthRepository {
    /**
     * Signs in with a user code rather than an email, emitting the sign-in progress.
     */
    fun signInWithUserCodeAndPassword(userCode: String, password: String) : Flow<Resource<Any?>>
}
