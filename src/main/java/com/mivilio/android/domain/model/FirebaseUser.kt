/*
 * Holds one non-null name; equality and hashing compare only that name.
 */
package com.mivilio.android.domain.model

data class FirebaseUser(
    val name: String
)
