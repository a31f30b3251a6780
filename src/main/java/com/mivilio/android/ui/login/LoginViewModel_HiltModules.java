/*
 * Pairs a string key, LoginViewModel's fully qualified class name from KeyModule.provide, with
 * BindsModule's abstract declaration exposing LoginViewModel as an androidx ViewModel.
 */
package com.mivilio.android.ui.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.mivilio.android.ui.login.LoginViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginViewModel vm);
  }
}
