/*
 * Supplies the AssetDetailsFooterViewModel key through Dagger's Factory interface. get delegates
 * to provide, which fetches KeyModule.provide's string and runs it through Dagger's null check for
 * provided values.
 */
package com.mivilio.android.ui.map.island;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AssetDetailsFooterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared, stateless instance, so a single object serves every caller.
   */
  public static AssetDetailsFooterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(AssetDetailsFooterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AssetDetailsFooterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetDetailsFooterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
