/*
 * onQueryChange for lambda_2's SearchBar; discards each string it receives.
 */
package com.mivilio.android.designsystem.component

internal object ComposableSingletonsSearchBarKt21 : ((String) -> Unit) {
  override operator fun invoke(it: String) {
    
  }
}
