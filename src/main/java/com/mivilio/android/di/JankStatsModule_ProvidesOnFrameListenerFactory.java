/*
 * Supplies the JankStats.OnFrameListener returned by JankStatsModule.providesOnFrameListener. The
 * factory needs no inputs, so one shared factory instance serves every caller.
 */
package com.mivilio.android.di;

import androidx.metrics.performance.JankStats;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class JankStatsModule_ProvidesOnFrameListenerFactory implements Factory<JankStats.OnFrameListener> {
  @Override
  public JankStats.OnFrameListener get() {
    return providesOnFrameListener();
  }

  public static JankStatsModule_ProvidesOnFrameListenerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JankStats.OnFrameListener providesOnFrameListener() {
    return Preconditions.checkNotNullFromProvides(JankStatsModule.INSTANCE.providesOnFrameListener());
  }

  /**
   * Holder idiom: INSTANCE is built only when create() first touches this class, and JVM class
   * initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final JankStatsModule_ProvidesOnFrameListenerFactory INSTANCE = new JankStatsModule_ProvidesOnFrameListenerFactory();
  }
}
