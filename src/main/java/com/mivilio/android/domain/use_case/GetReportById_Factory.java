/*
 * Creates GetReportById for Dagger by resolving a SharedRepository provider inside get and passing
 * the result to the constructor via newInstance.
 */
package com.mivilio.android.domain.use_case;

import com.mivilio.android.domain.repository.SharedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReportById_Factory implements Factory<GetReportById> {
  private final Provider<SharedRepository> repositoryProvider;

  public GetReportById_Factory(Provider<SharedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetReportById get() {
    // Each call asks the provider anew and constructs a new GetReportById.
    return newInstance(repositoryProvider.get());
  }

  public static GetReportById_Factory create(Provider<SharedRepository> repositoryProvider) {
    return new GetReportById_Factory(repositoryProvider);
  }

  public static GetReportById newInstance(SharedRepository repository) {
    return new GetReportById(repository);
  }
}
