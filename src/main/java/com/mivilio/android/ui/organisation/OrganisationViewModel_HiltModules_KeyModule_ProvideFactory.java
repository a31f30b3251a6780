/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * return it after a null check, and create() always returns the same lazily built instance.
 */
package com.mivilio.android.ui.organisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrganisationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrganisationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule causes a NullPointerException here, so no null key leaves this method.
    return Preconditions.checkNotNullFromProvides(OrganisationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrganisationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganisationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
