/*
 * Dagger factory for DevicesRepositoryImpl, built from the SerenityApi and the MiviLioDatabase.
 * The providers are stored unresolved; get() resolves the api and then the database on each call
 * and passes them to newInstance, so no repository is cached here.
 */
package com.mivilio.android.data.repository;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.SerenityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevicesRepositoryImpl_Factory implements Factory<DevicesRepositoryImpl> {
  private final Provider<SerenityApi> apiProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  @Override
  public DevicesRepositoryImpl get() {
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  public DevicesRepositoryImpl_Factory(Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  public static DevicesRepositoryImpl_Factory create(Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider) {
    return new DevicesRepositoryImpl_Factory(apiProvider, dbProvider);
  }

  // This is where the repository constructor is called, whether from get() or directly by callers
  // holding both values.
  public static DevicesRepositoryImpl newInstance(SerenityApi api, MiviLioDatabase db) {
    return new DevicesRepositoryImpl(api, db);
  }
}
