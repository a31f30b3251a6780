package com.mivilio.android.ui.map;

import x4.c_2;
import x4.d_2;

public final class MapViewModel_HiltModules_KeyModule_ProvideFactory implements d_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the single instance held by InstanceHolder, created on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws ClassCastException if the returned value is not a String.
    return (String) c_2.c(MapViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
