/*
 * Builds a JankStats object for the Window and frame listener that its two providers supply, by
 * handing both to JankStatsModule.providesJankStats. Each get() resolves both providers afresh and
 * calls the module again, so this class keeps no instance of its own.
 */
package com.mivilio.android.di;

import android.view.Window;

import androidx.metrics.performance.JankStats;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JankStatsModule_ProvidesJankStatsFactory implements Factory<JankStats> {
  private final Provider<Window> windowProvider;

  private final Provider<JankStats.OnFrameListener> frameListenerProvider;

  public JankStatsModule_ProvidesJankStatsFactory(Provider<Window> windowProvider,
      Provider<JankStats.OnFrameListener> frameListenerProvider) {
    this.windowProvider = windowProvider;
    this.frameListenerProvider = frameListenerProvider;
  }

  @Override
  public JankStats get() {
    // Java evaluates arguments left to right, so the window is resolved before the listener, and
    // an exception from either provider propagates out of get().
    return providesJankStats(windowProvider.get(), frameListenerProvider.get());
  }

  public static JankStatsModule_ProvidesJankStatsFactory create(
      Provider<Window> windowProvider, Provider<JankStats.OnFrameListener> frameListenerProvider) {
    return new JankStatsModule_ProvidesJankStatsFactory(windowProvider, frameListenerProvider);
  }

  public static JankStats providesJankStats(Window window, JankStats.OnFrameListener frameListener) {
    return Preconditions.checkNotNullFromProvides(JankStatsModule.INSTANCE.providesJankStats(window, frameListener));
  }
}
