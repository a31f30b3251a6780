/*
 * Stores each feature name as its own org_features row, keyed by the name.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "org_features")
data class FeaturesEntity (
   @PrimaryKey val feature : String
){
}
