package com.mivilio.android.data.local.database.model

/**
 * Equality follows the feature string, so identical names compare equal.
 */
data class FeaturesEntity (
   val feature : String
){
}
