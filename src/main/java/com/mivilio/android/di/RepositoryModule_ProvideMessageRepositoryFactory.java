/*
 * Builds a MessageRepository from a SerenityApi. Each get() asks the api provider for an instance
 * at that moment and passes it to provideMessageRepository. That method delegates to the module
 * object and throws NullPointerException if the module returns null.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.MessageRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMessageRepositoryFactory implements Factory<MessageRepository> {
  private final Provider<SerenityApi> apiProvider;

  public RepositoryModule_ProvideMessageRepositoryFactory(Provider<SerenityApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MessageRepository get() {
    // This factory keeps no result, so every call runs the module method again with a freshly
    // requested api.
    return provideMessageRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideMessageRepositoryFactory create(
      Provider<SerenityApi> apiProvider) {
    return new RepositoryModule_ProvideMessageRepositoryFactory(apiProvider);
  }

  public static MessageRepository provideMessageRepository(SerenityApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMessageRepository(api));
  }
}
