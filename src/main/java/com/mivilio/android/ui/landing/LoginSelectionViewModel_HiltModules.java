/*
 * Groups two holders for LoginSelectionViewModel: KeyModule returns the class's fully qualified
 * name as a string key, and BindsModule declares the view model as an androidx ViewModel.
 */
package com.mivilio.android.ui.landing;

import androidx.lifecycle.ViewModel;

public final class LoginSelectionViewModel_HiltModules {
  private LoginSelectionViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mivilio.android.ui.landing.LoginSelectionViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginSelectionViewModel vm);
  }
}
