/*
 * Gives the application a singleton component that is built on demand, and fills the application's
 * injected fields once, at the start of onCreate(). componentManager() and generatedComponent()
 * hand out that same component, and hiltInternalInject() casts it to the application's injector
 * interface.
 */
package com.mivilio.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of MiviLioApplication: builds the app's singleton component and injects the application.
 */
public abstract class Hilt_MiviLioApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The manager calls this lambda to build the component; the context module wraps this
   * application so bindings that need an application context receive it.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMiviLioApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MiviLioApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so the fields are assigned before the rest of
    // onCreate() runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((MiviLioApplication_GeneratedInjector) generatedComponent()).injectMiviLioApplication(UnsafeCasts.<MiviLioApplication>unsafeCast(this));
    }
  }
}
