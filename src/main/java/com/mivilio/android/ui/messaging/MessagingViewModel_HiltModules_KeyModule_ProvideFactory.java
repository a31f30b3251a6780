/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * return it after a null check, and create() hands out one lazily built shared instance.
 */
package com.mivilio.android.ui.messaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessagingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the key is null, so callers never
    // see a null.
    return Preconditions.checkNotNullFromProvides(MessagingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MessagingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
