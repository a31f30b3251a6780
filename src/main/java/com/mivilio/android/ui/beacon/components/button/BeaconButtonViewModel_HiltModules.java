/*
 * Registers BeaconButtonViewModel with Hilt's ViewModel bindings. BindsModule binds it as a
 * ViewModel, and KeyModule returns its fully qualified class name as the string key.
 */
package com.mivilio.android.ui.beacon.components.button;

import androidx.lifecycle.ViewModel;

public final class BeaconButtonViewModel_HiltModules {
  private BeaconButtonViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BeaconButtonViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mivilio.android.ui.beacon.components.button.BeaconButtonViewModel";
    }
  }
}
