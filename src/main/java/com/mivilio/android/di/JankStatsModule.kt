/*
 * Hilt bindings installed in the activity component that wire up jank tracking. The window comes
 * from the injected Activity, and createAndTrack starts tracking it as soon as a JankStats is
 * provided. The listener logs each janky frame at verbose level through Timber.
 */
package com.mivilio.android.di

import android.app.Activity
import android.view.Window
import androidx.metrics.performance.JankStats
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import timber.log.Timber

/**
 * Jank tracking for the activity window; MainActivity holds the JankStats lazily.
 */
@Module
@InstallIn(ActivityComponent::class)
object JankStatsModule {
    @Provides
    fun providesOnFrameListener(): JankStats.OnFrameListener = JankStats.OnFrameListener { frameData ->
        // Only janky frames are logged.
        if (frameData.isJank) {
            Timber.v("Jank: $frameData")
        }
    }

    @Provides
    fun providesWindow(activity: Activity): Window = activity.window

    @Provides
    fun providesJankStats(
        window: Window,
        frameListener: JankStats.OnFrameListener,
    ): JankStats = JankStats.createAndTrack(window, frameListener)
}
