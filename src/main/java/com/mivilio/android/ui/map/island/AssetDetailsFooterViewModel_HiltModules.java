/*
 * Holds AssetDetailsFooterViewModel's string key, its fully qualified class name, and an abstract
 * BindsModule method exposing it as an androidx ViewModel; private constructors prevent
 * instantiation.
 */
package com.mivilio.android.ui.map.island;

import androidx.lifecycle.ViewModel;

public final class AssetDetailsFooterViewModel_HiltModules {
  private AssetDetailsFooterViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mivilio.android.ui.map.island.AssetDetailsFooterViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AssetDetailsFooterViewModel vm);
  }
}
