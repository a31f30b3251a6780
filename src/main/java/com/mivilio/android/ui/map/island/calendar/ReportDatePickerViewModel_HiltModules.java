/*
 * Pairs ReportDatePickerViewModel with a ViewModel binding and with a string key naming that
 * class.
 */
package com.mivilio.android.ui.map.island.calendar;

import androidx.lifecycle.ViewModel;

public final class ReportDatePickerViewModel_HiltModules {
  private ReportDatePickerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is declared with no body, so it only states that the concrete view model stands in for
     * ViewModel.
     */
    public abstract ViewModel binds(ReportDatePickerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must match the view model's fully qualified name exactly, or moving or renaming the class
      // leaves this key stale.
      return "com.mivilio.android.ui.map.island.calendar.ReportDatePickerViewModel";
    }
  }
}
