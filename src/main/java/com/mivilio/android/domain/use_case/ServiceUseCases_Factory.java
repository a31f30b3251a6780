/*
 * Builds ServiceUseCases for Dagger by pairing a StartService and a StopService. Each is resolved
 * from its provider inside get and handed to the constructor through newInstance.
 */
package com.mivilio.android.domain.use_case;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceUseCases_Factory implements Factory<ServiceUseCases> {
  private final Provider<StartService> startServiceProvider;

  private final Provider<StopService> stopServiceProvider;

  public ServiceUseCases_Factory(Provider<StartService> startServiceProvider,
      Provider<StopService> stopServiceProvider) {
    this.startServiceProvider = startServiceProvider;
    this.stopServiceProvider = stopServiceProvider;
  }

  @Override
  public ServiceUseCases get() {
    // StartService is resolved before StopService because arguments evaluate left to right; the
    // factories for both take a ServiceRepository provider.
    return newInstance(startServiceProvider.get(), stopServiceProvider.get());
  }

  public static ServiceUseCases_Factory create(Provider<StartService> startServiceProvider,
      Provider<StopService> stopServiceProvider) {
    return new ServiceUseCases_Factory(startServiceProvider, stopServiceProvider);
  }

  public static ServiceUseCases newInstance(StartService startService, StopService stopService) {
    return new ServiceUseCases(startService, stopService);
  }
}
