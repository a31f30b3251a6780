/*
 * Exposes AssetsViewModel's string key through Dagger's Factory interface. A single shared
 * instance is created when create() first touches InstanceHolder, and every later caller gets that
 * same instance.
 */
package com.mivilio.android.ui.asset;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AssetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null; otherwise the key
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(AssetsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AssetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
