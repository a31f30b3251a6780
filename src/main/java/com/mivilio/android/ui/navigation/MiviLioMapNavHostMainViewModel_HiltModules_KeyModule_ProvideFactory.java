/*
 * Exposes KeyModule's class-name string for MiviLioMapNavHostMainViewModel as a Dagger Factory.
 * Both get() and provide() return it after a null check, and create() returns one lazily built
 * instance.
 */
package com.mivilio.android.ui.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiviLioMapNavHostMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MiviLioMapNavHostMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws NullPointerException if KeyModule ever returns null instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(MiviLioMapNavHostMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MiviLioMapNavHostMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiviLioMapNavHostMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
