/*
 * Describes one capability row in Room, tied to a capId and scriptId, with parameters, constraints
 * and unit kept as text.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "capability",
)
data class CapabilityEntity(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    val capId: Int,
    val scriptId: Int,
    val transport: String,
    val capability: String,
    val parameters: String,
    val constraints: String,
    val unit: String = ""
)
