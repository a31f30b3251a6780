/*
 * Builds MessagingViewModel instances from three providers: messaging use cases, map use cases and
 * shared state. Each get() takes a fresh value from every provider and passes them to newInstance,
 * which calls the constructor directly. create() only wraps the providers, and newInstance serves
 * callers that already have all three arguments.
 */
package com.mivilio.android.ui.messaging;

import com.mivilio.android.domain.use_case.MapUseCases;
import com.mivilio.android.domain.use_case.MessagingUseCases;
import com.mivilio.android.ui.shared.SharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingViewModel_Factory implements Factory<MessagingViewModel> {
  private final Provider<MessagingUseCases> messageUseCasesProvider;

  private final Provider<MapUseCases> mapUseCasesProvider;

  private final Provider<SharedState> sharedStateProvider;

  public MessagingViewModel_Factory(Provider<MessagingUseCases> messageUseCasesProvider,
      Provider<MapUseCases> mapUseCasesProvider, Provider<SharedState> sharedStateProvider) {
    this.messageUseCasesProvider = messageUseCasesProvider;
    this.mapUseCasesProvider = mapUseCasesProvider;
    this.sharedStateProvider = sharedStateProvider;
  }

  @Override
  public MessagingViewModel get() {
    // The arguments must stay in constructor order: messaging use cases, then map use cases, then
    // shared state. Swapping two of them would no longer compile, because their types differ. All
    // three providers are asked on every call, and each call yields a new view model.
    return newInstance(messageUseCasesProvider.get(), mapUseCasesProvider.get(), sharedStateProvider.get());
  }

  public static MessagingViewModel_Factory create(
      Provider<MessagingUseCases> messageUseCasesProvider,
      Provider<MapUseCases> mapUseCasesProvider, Provider<SharedState> sharedStateProvider) {
    return new MessagingViewModel_Factory(messageUseCasesProvider, mapUseCasesProvider, sharedStateProvider);
  }

  public static MessagingViewModel newInstance(MessagingUseCases messageUseCases,
      MapUseCases mapUseCases, SharedState sharedState) {
    return new MessagingViewModel(messageUseCases, mapUseCases, sharedState);
  }
}
