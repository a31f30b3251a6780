/*
 * Holds ReportCountViewModel's string key, its fully qualified class name returned by
 * KeyModule.provide, and an abstract BindsModule method declaring it as an androidx ViewModel.
 */
package com.mivilio.android.ui.map.island;

import androidx.lifecycle.ViewModel;

public final class ReportCountViewModel_HiltModules {
  private ReportCountViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mivilio.android.ui.map.island.ReportCountViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReportCountViewModel vm);
  }
}
