/*
 * Builds GetMessagesForDeviceId for Dagger from a SharedRepository taken from the stored provider;
 * get resolves the provider and delegates construction to newInstance.
 */
package com.mivilio.android.domain.use_case;

import com.mivilio.android.domain.repository.SharedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessagesForDeviceId_Factory implements Factory<GetMessagesForDeviceId> {
  private final Provider<SharedRepository> repositoryProvider;

  public GetMessagesForDeviceId_Factory(Provider<SharedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMessagesForDeviceId get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetMessagesForDeviceId_Factory create(
      Provider<SharedRepository> repositoryProvider) {
    return new GetMessagesForDeviceId_Factory(repositoryProvider);
  }

  /**
   * Takes a ready repository instead of a provider, so callers can build the use case without
   * going through the provider.
   */
  public static GetMessagesForDeviceId newInstance(SharedRepository repository) {
    return new GetMessagesForDeviceId(repository);
  }
}
