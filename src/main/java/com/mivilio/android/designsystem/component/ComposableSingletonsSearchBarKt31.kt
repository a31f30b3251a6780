/*
 * onQueryChange for lambda_3's SearchBar; every string it receives is ignored.
 */
package com.mivilio.android.designsystem.component

internal object ComposableSingletonsSearchBarKt31 : ((String) -> Unit) {
  override operator fun invoke(it: String) {
    
  }
}
