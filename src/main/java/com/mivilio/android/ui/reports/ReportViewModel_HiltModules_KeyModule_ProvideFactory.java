/*
 * Dagger factory for the ReportViewModel key string. create returns one shared instance, and
 * provide passes KeyModule's string through checkNotNullFromProvides, which throws if the value is
 * null.
 */
package com.mivilio.android.ui.reports;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on first access, so INSTANCE is built lazily and once, with
   * thread safety from the JVM's class initialization.
   */
  private static final class InstanceHolder {
    private static final ReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
