/*
 * Dagger factory for a CoroutineScope with no inputs. get() calls
 * DispatchersModule.provideCoroutineScope and rejects a null result. As a stateless factory, it is
 * shared through one holder instance that is created on the first create().
 */
package com.mivilio.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchersModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static DispatchersModule_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideCoroutineScope());
  }

  private static final class InstanceHolder {
    private static final DispatchersModule_ProvideCoroutineScopeFactory INSTANCE = new DispatchersModule_ProvideCoroutineScopeFactory();
  }
}
