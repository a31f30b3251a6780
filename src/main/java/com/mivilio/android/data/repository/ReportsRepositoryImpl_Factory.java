/*
 * Dagger factory for ReportsRepositoryImpl, which takes the SerenityApi, a
 * SharedPreferenceRepository and the MiviLioDatabase. The providers are stored unresolved; each
 * get() resolves them and passes them to newInstance, which constructs a new repository.
 */
package com.mivilio.android.data.repository;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportsRepositoryImpl_Factory implements Factory<ReportsRepositoryImpl> {
  private final Provider<SerenityApi> apiProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  // Here the database comes last, after the preferences repository, unlike the factories that take
  // it right after the API. The field, constructor, create and newInstance orders all follow this
  // sequence.
  private final Provider<MiviLioDatabase> dbProvider;

  @Override
  public ReportsRepositoryImpl get() {
    return newInstance(apiProvider.get(), sharedPreferenceRepositoryProvider.get(), dbProvider.get());
  }

  public ReportsRepositoryImpl_Factory(Provider<SerenityApi> apiProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<MiviLioDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.dbProvider = dbProvider;
  }

  public static ReportsRepositoryImpl_Factory create(Provider<SerenityApi> apiProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<MiviLioDatabase> dbProvider) {
    return new ReportsRepositoryImpl_Factory(apiProvider, sharedPreferenceRepositoryProvider, dbProvider);
  }

  // Called by get(), and usable directly when all three values already exist.
  public static ReportsRepositoryImpl newInstance(SerenityApi api,
      SharedPreferenceRepository sharedPreferenceRepository, MiviLioDatabase db) {
    return new ReportsRepositoryImpl(api, sharedPreferenceRepository, db);
  }
}
