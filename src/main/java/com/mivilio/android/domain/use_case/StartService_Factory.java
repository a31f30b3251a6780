/*
 * Supplies StartService to Dagger by resolving a ServiceRepository provider in get and passing the
 * repository to the StartService constructor via newInstance.
 */
package com.mivilio.android.domain.use_case;

import com.mivilio.android.domain.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartService_Factory implements Factory<StartService> {
  private final Provider<ServiceRepository> repositoryProvider;

  public StartService_Factory(Provider<ServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartService get() {
    return newInstance(repositoryProvider.get());
  }

  public static StartService_Factory create(Provider<ServiceRepository> repositoryProvider) {
    return new StartService_Factory(repositoryProvider);
  }

  /**
   * Takes the repository directly, skipping the provider, and returns a new StartService each
   * time.
   */
  public static StartService newInstance(ServiceRepository repository) {
    return new StartService(repository);
  }
}
