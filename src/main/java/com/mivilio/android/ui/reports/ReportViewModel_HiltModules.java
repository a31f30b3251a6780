/*
 * Groups two helpers for ReportViewModel: BindsModule declares it as a ViewModel binding, and
 * KeyModule returns its fully qualified class name as a key string.
 */
package com.mivilio.android.ui.reports;

import androidx.lifecycle.ViewModel;

public final class ReportViewModel_HiltModules {
  private ReportViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mivilio.android.ui.reports.ReportViewModel";
    }
  }
}
