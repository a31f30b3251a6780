/*
 * Builds the AssetsRepository from a SerenityApi and the MiviLioDatabase through
 * RepositoryModule.provideAssetsRepository. The constructor and create() only store the providers.
 * Each get() resolves the API, then the database, and asks the module for a repository.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.AssetsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAssetsRepositoryFactory implements Factory<AssetsRepository> {
  private final Provider<SerenityApi> apiProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  public RepositoryModule_ProvideAssetsRepositoryFactory(Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public AssetsRepository get() {
    return provideAssetsRepository(apiProvider.get(), dbProvider.get());
  }

  public static RepositoryModule_ProvideAssetsRepositoryFactory create(
      Provider<SerenityApi> apiProvider, Provider<MiviLioDatabase> dbProvider) {
    return new RepositoryModule_ProvideAssetsRepositoryFactory(apiProvider, dbProvider);
  }

  public static AssetsRepository provideAssetsRepository(SerenityApi api, MiviLioDatabase db) {
    // checkNotNullFromProvides turns a null repository from the module into a
    // NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAssetsRepository(api, db));
  }
}
