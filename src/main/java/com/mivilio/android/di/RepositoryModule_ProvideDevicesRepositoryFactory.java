/*
 * Builds the DevicesRepository from the SerenityApi and the MiviLioDatabase via
 * RepositoryModule.provideDevicesRepository. get() resolves the API, then the database, and
 * forwards both. The static method does the same for callers that already hold instances.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.DevicesRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDevicesRepositoryFactory implements Factory<DevicesRepository> {
  private final Provider<SerenityApi> apiProvider;

  /**
   * Resolved on every get(). Apart from this provider, the class holds no reference to the
   * database.
   */
  private final Provider<MiviLioDatabase> dbProvider;

  public RepositoryModule_ProvideDevicesRepositoryFactory(Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DevicesRepository get() {
    return provideDevicesRepository(apiProvider.get(), dbProvider.get());
  }

  public static RepositoryModule_ProvideDevicesRepositoryFactory create(
      Provider<SerenityApi> apiProvider, Provider<MiviLioDatabase> dbProvider) {
    return new RepositoryModule_ProvideDevicesRepositoryFactory(apiProvider, dbProvider);
  }

  public static DevicesRepository provideDevicesRepository(SerenityApi api, MiviLioDatabase db) {
    // checkNotNullFromProvides rejects a null repository with a NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDevicesRepository(api, db));
  }
}
