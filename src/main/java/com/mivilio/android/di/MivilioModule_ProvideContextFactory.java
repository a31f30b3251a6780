/*
 * Supplies a Context by handing an Application to the module object. Each get() fetches the
 * Application from its provider at call time. It then passes it to provideContext, which rejects a
 * null result.
 */
package com.mivilio.android.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MivilioModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public MivilioModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static MivilioModule_ProvideContextFactory create(
      Provider<Application> applicationProvider) {
    return new MivilioModule_ProvideContextFactory(applicationProvider);
  }

  /**
   * Callable without a factory instance. A null from the module raises NullPointerException here
   * instead of reaching the injection site.
   */
  public static Context provideContext(Application application) {
    return Preconditions.checkNotNullFromProvides(MivilioModule.INSTANCE.provideContext(application));
  }
}
