/*
 * Dagger factory for a CoroutineDispatcher with no inputs. get() calls
 * DispatchersModule.provideCoroutineDispatcher and rejects a null result. Because the factory
 * holds no state, create() returns one shared instance that the holder class initialises on first
 * use.
 */
package com.mivilio.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvideCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideCoroutineDispatcher();
  }

  public static DispatchersModule_ProvideCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideCoroutineDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideCoroutineDispatcher());
  }

  private static final class InstanceHolder {
    private static final DispatchersModule_ProvideCoroutineDispatcherFactory INSTANCE = new DispatchersModule_ProvideCoroutineDispatcherFactory();
  }
}
