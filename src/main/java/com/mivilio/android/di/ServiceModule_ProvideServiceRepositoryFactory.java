/*
 * Turns a Context into a ServiceRepository. get() reads the Context provider on each call and
 * passes it to provideServiceRepository. That method delegates to the module object and throws
 * NullPointerException on a null result. No result is cached by this class.
 */
package com.mivilio.android.di;

import android.content.Context;

import com.mivilio.android.domain.repository.ServiceRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideServiceRepositoryFactory implements Factory<ServiceRepository> {
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideServiceRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceRepository get() {
    return provideServiceRepository(contextProvider.get());
  }

  public static ServiceModule_ProvideServiceRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvideServiceRepositoryFactory(contextProvider);
  }

  public static ServiceRepository provideServiceRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideServiceRepository(context));
  }
}
