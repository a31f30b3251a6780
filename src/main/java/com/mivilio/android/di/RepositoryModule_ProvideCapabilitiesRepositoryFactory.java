/*
 * Builds the CapabilitiesRepository through RepositoryModule.provideCapabilitiesRepository, using
 * the same two inputs as the assets and devices factories: the SerenityApi and the
 * MiviLioDatabase. The providers are stored at construction, and each get() resolves the API
 * before the database and calls the module again.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.CapabilitiesRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCapabilitiesRepositoryFactory implements Factory<CapabilitiesRepository> {
  private final Provider<SerenityApi> apiProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  public RepositoryModule_ProvideCapabilitiesRepositoryFactory(Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public CapabilitiesRepository get() {
    // Nothing is cached here, so two get() calls make two module calls.
    return provideCapabilitiesRepository(apiProvider.get(), dbProvider.get());
  }

  public static RepositoryModule_ProvideCapabilitiesRepositoryFactory create(
      Provider<SerenityApi> apiProvider, Provider<MiviLioDatabase> dbProvider) {
    return new RepositoryModule_ProvideCapabilitiesRepositoryFactory(apiProvider, dbProvider);
  }

  public static CapabilitiesRepository provideCapabilitiesRepository(SerenityApi api,
      MiviLioDatabase db) {
    // A null return from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCapabilitiesRepository(api, db));
  }
}
