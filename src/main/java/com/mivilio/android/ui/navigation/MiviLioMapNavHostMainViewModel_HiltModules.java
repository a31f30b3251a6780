package com.mivilio.android.ui.navigation;

import androidx.lifecycle.ViewModel;

public final class MiviLioMapNavHostMainViewModel_HiltModules {
  private MiviLioMapNavHostMainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MiviLioMapNavHostMainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must spell MiviLioMapNavHostMainViewModel's fully qualified name. Renaming or moving that
      // class leaves this string stale.
      return "com.mivilio.android.ui.navigation.MiviLioMapNavHostMainViewModel";
    }
  }
}
