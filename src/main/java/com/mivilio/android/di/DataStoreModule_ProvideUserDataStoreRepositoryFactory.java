/*
 * Dagger factory for the UserDataStoreRepository. Each get() resolves the preferences DataStore
 * and the database from their providers, in that order, and passes both to
 * DataStoreModule.provideUserDataStoreRepository. A null result throws a NullPointerException.
 * This class caches nothing, so each get() calls the module method again.
 */
package com.mivilio.android.di;

import androidx.datastore.core.DataStore;
import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.datastore.UserPreferences;
import com.mivilio.android.domain.repository.UserDataStoreRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataStoreModule_ProvideUserDataStoreRepositoryFactory implements Factory<UserDataStoreRepository> {
  private final Provider<DataStore<UserPreferences>> userPreferencesProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  public DataStoreModule_ProvideUserDataStoreRepositoryFactory(Provider<DataStore<UserPreferences>> userPreferencesProvider, Provider<MiviLioDatabase> dbProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDataStoreRepository get() {
    // Both providers are resolved on every call, just before the repository is built from them.
    return provideUserDataStoreRepository(userPreferencesProvider.get(), dbProvider.get());
  }

  public static DataStoreModule_ProvideUserDataStoreRepositoryFactory create(Provider<DataStore<UserPreferences>> userPreferencesProvider, Provider<MiviLioDatabase> dbProvider) {
    return new DataStoreModule_ProvideUserDataStoreRepositoryFactory(userPreferencesProvider, dbProvider);
  }

  public static UserDataStoreRepository provideUserDataStoreRepository(DataStore<UserPreferences> userPreferences, MiviLioDatabase db) {
    // The static form lets callers that already hold both dependencies skip the providers.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideUserDataStoreRepository(userPreferences, db));
  }
}
