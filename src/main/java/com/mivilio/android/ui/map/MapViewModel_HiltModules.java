/*
 * Holds MapViewModel's string key, its fully qualified class name, and an abstract BindsModule
 * declaring it as an androidx ViewModel; private constructors block instantiation of both.
 */
package com.mivilio.android.ui.map;

import androidx.lifecycle.ViewModel;

public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mivilio.android.ui.map.MapViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MapViewModel vm);
  }
}
