/*
 * Exposes BeaconButtonViewModel's string key through Dagger's Factory interface. The first
 * create() call loads InstanceHolder, which builds one instance, and all later callers share it.
 */
package com.mivilio.android.ui.beacon.components.button;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BeaconButtonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BeaconButtonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if KeyModule.provide() returns null; otherwise the class-name key passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(BeaconButtonViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BeaconButtonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BeaconButtonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
