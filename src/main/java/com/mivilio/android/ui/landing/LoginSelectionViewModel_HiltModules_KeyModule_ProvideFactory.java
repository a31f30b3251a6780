/*
 * Exposes the LoginSelectionViewModel key string as a Dagger Factory. Both get and the static
 * provide return KeyModule.provide's value after Dagger's null check for provided values.
 */
package com.mivilio.android.ui.landing;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LoginSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(LoginSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when create first touches this holder, and is then shared because the
   * factory holds no state.
   */
  private static final class InstanceHolder {
    private static final LoginSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
