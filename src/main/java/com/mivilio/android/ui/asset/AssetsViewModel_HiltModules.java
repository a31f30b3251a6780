/*
 * Registers AssetsViewModel with Hilt's ViewModel bindings. BindsModule binds it as a ViewModel,
 * and KeyModule returns its fully qualified class name as the map key.
 */
package com.mivilio.android.ui.asset;

import androidx.lifecycle.ViewModel;

public final class AssetsViewModel_HiltModules {
  private AssetsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AssetsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mivilio.android.ui.asset.AssetsViewModel";
    }
  }
}
