/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * return it after a null check, and create() returns one shared instance that is built lazily.
 */
package com.mivilio.android.ui.messaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingAssetDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessagingAssetDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule would raise NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(MessagingAssetDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder-class initialisation builds this instance once, on the first call to create().
     */
    private static final MessagingAssetDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagingAssetDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
