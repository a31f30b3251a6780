/*
 * Supplies the String from MainActivityViewModel_HiltModules.KeyModule. create() returns one
 * shared instance, built lazily through the holder class. get() and provide() both throw if the
 * module returns null.
 */
package com.mivilio.android.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
