/*
 * Provides the ReportCountViewModel key as a Dagger Factory of String. Both get and the static
 * provide return KeyModule.provide's value after Dagger's null check.
 */
package com.mivilio.android.ui.map.island;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ReportCountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportCountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(ReportCountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily on the first create call and then reused, since the factory holds
   * no state.
   */
  private static final class InstanceHolder {
    private static final ReportCountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportCountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
