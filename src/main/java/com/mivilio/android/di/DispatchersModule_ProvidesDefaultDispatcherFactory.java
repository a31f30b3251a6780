/*
 * Dagger factory for the default CoroutineDispatcher. It takes no inputs: get() calls
 * DispatchersModule.providesDefaultDispatcher and throws on a null result. create() returns the
 * single shared instance from the holder class.
 */
package com.mivilio.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static DispatchersModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.providesDefaultDispatcher());
  }

  private static final class InstanceHolder {
    private static final DispatchersModule_ProvidesDefaultDispatcherFactory INSTANCE = new DispatchersModule_ProvidesDefaultDispatcherFactory();
  }
}
