/*
 * Builds MessagingAssetDetailsViewModel instances. The factory keeps a provider for shared state
 * and one for the devices repository. Each get() takes one value from each provider and hands both
 * to newInstance, which calls the constructor. create() only wraps the providers, and newInstance
 * serves callers that already hold both arguments.
 */
package com.mivilio.android.ui.messaging;

import com.mivilio.android.domain.repository.DevicesRepository;
import com.mivilio.android.ui.shared.SharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingAssetDetailsViewModel_Factory implements Factory<MessagingAssetDetailsViewModel> {
  private final Provider<SharedState> sharedStateProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public MessagingAssetDetailsViewModel_Factory(Provider<SharedState> sharedStateProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.sharedStateProvider = sharedStateProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public MessagingAssetDetailsViewModel get() {
    // The argument order follows the constructor, with shared state before the repository. Both
    // providers are queried on every call, and each call returns a newly constructed view model.
    return newInstance(sharedStateProvider.get(), devicesRepositoryProvider.get());
  }

  public static MessagingAssetDetailsViewModel_Factory create(
      Provider<SharedState> sharedStateProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new MessagingAssetDetailsViewModel_Factory(sharedStateProvider, devicesRepositoryProvider);
  }

  public static MessagingAssetDetailsViewModel newInstance(SharedState sharedState,
      DevicesRepository devicesRepository) {
    return new MessagingAssetDetailsViewModel(sharedState, devicesRepository);
  }
}
