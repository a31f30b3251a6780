/*
 * Groups two helpers for SharedViewModel: BindsModule declares it as a ViewModel binding, and
 * KeyModule returns its fully qualified class name as a key string.
 */
package com.mivilio.android.ui.shared;

import androidx.lifecycle.ViewModel;

public final class SharedViewModel_HiltModules {
  private SharedViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SharedViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mivilio.android.ui.shared.SharedViewModel";
    }
  }
}
