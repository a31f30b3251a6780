/*
 * Produces a ReportsRepository from the remote API, the preference repository and the database.
 * get() resolves the three providers at call time, in that order. It passes them to
 * provideReportsRepository, which calls the module object and throws NullPointerException if the
 * module returns null.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.ReportsRepository;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReportsRepositoryFactory implements Factory<ReportsRepository> {
  private final Provider<SerenityApi> apiProvider;

  private final Provider<SharedPreferenceRepository> repositoryProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  /**
   * The order is api, preference repository, database. create and provideReportsRepository use the
   * same order, so change all three together.
   */
  public RepositoryModule_ProvideReportsRepositoryFactory(Provider<SerenityApi> apiProvider,
      Provider<SharedPreferenceRepository> repositoryProvider,
      Provider<MiviLioDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ReportsRepository get() {
    // This factory stores no result, so each call goes back to the module with newly requested
    // inputs.
    return provideReportsRepository(apiProvider.get(), repositoryProvider.get(), dbProvider.get());
  }

  public static RepositoryModule_ProvideReportsRepositoryFactory create(
      Provider<SerenityApi> apiProvider,
      Provider<SharedPreferenceRepository> repositoryProvider,
      Provider<MiviLioDatabase> dbProvider) {
    return new RepositoryModule_ProvideReportsRepositoryFactory(apiProvider, repositoryProvider, dbProvider);
  }

  public static ReportsRepository provideReportsRepository(SerenityApi api,
      SharedPreferenceRepository repository, MiviLioDatabase db) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideReportsRepository(api, repository, db));
  }
}
