/*
 * Exposes KeyModule's class-name string through Dagger's Factory interface. Both get() and the
 * static provide() return that string after a null check. create() always hands back the same
 * lazily built instance.
 */
package com.mivilio.android.ui.map.island.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportDatePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportDatePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if KeyModule returns null, so no caller
    // receives a null key.
    return Preconditions.checkNotNullFromProvides(ReportDatePickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class is initialised only on first access, so this single instance is
     * built once, on the first create().
     */
    private static final ReportDatePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportDatePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
