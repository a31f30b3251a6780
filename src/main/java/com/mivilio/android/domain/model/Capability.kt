/*
 * Immutable capability record whose fields, apart from two integer ids, are strings.
 */
package com.mivilio.android.domain.model

data class Capability(
    val capability: String,
    val constraints: String,
    val id: Int,
    val parameters: String,
    val scriptId: Int,
    val transport: String,
    val unit: String,
)
