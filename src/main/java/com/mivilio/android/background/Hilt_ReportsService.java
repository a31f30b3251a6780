/*
 * Creates the service's component manager on first use and assigns the service's injected fields
 * once, in onCreate() before the superclass runs. The component is reached through a
 * ServiceComponentManager built with this service; inject() casts it to the service injector.
 */
package com.mivilio.android.background;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ReportsService: builds its service component and injects the service in onCreate().
 */
public abstract class Hilt_ReportsService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag keeps a second call from assigning the fields again.
    if (!injected) {
      injected = true;
      ((ReportsService_GeneratedInjector) this.generatedComponent()).injectReportsService(UnsafeCasts.<ReportsService>unsafeCast(this));
    }
  }
}
