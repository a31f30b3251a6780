/*
 * No-op onClick for lambda_1's button; calling it does nothing.
 */
package com.mivilio.android.designsystem.component

internal object ComposableSingletonsMiviLioTransparentButtonKt11 : (() -> Unit) {
  override operator fun invoke() {
    
  }
}
