package com.mivilio.android.ui.map.island;

import x4.c_2;
import x4.d_2;

public final class ReportCountViewModel_HiltModules_KeyModule_ProvideFactory implements d_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportCountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the one shared instance, created lazily and thread-safely by InstanceHolder's
    // class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws ClassCastException if the result is not a String.
    return (String) c_2.c(ReportCountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportCountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportCountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
