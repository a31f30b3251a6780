/*
 * Supplies StopService to Dagger in the same shape as the StartService factory: a
 * ServiceRepository provider is resolved in get and passed to the StopService constructor through
 * newInstance.
 */
package com.mivilio.android.domain.use_case;

import com.mivilio.android.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopService_Factory implements Factory<StopService> {
  private final Provider<ServiceRepository> repositoryProvider;

  public StopService_Factory(Provider<ServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StopService get() {
    // Each call resolves the provider again and builds a fresh StopService.
    return newInstance(repositoryProvider.get());
  }

  public static StopService_Factory create(Provider<ServiceRepository> repositoryProvider) {
    return new StopService_Factory(repositoryProvider);
  }

  public static StopService newInstance(ServiceRepository repository) {
    return new StopService(repository);
  }
}
