/*
 * Creates UserDataStoreRepositoryImpl for Dagger from two providers, a DataStore of user
 * preferences and the MiviLioDatabase. get() resolves both, preferences first, and passes them to
 * newInstance. create() and newInstance() let callers build the factory or the repository
 * directly.
 */
package com.mivilio.android.data.repository;

import androidx.datastore.core.DataStore;

import com.mivilio.android.data.local.database.MiviLioDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataStoreRepositoryImpl_Factory implements Factory<UserDataStoreRepositoryImpl> {
  /**
   * Declared with the raw DataStore type, so no element type is checked when the value reaches
   * UserDataStoreRepositoryImpl.
   */
  private final Provider<DataStore> userPreferencesProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  public UserDataStoreRepositoryImpl_Factory(
      Provider<DataStore> userPreferencesProvider,
      Provider<MiviLioDatabase> dbProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDataStoreRepositoryImpl get() {
    return newInstance(userPreferencesProvider.get(), dbProvider.get());
  }

  public static UserDataStoreRepositoryImpl_Factory create(
      Provider<DataStore> userPreferencesProvider,
      Provider<MiviLioDatabase> dbProvider) {
    return new UserDataStoreRepositoryImpl_Factory(userPreferencesProvider, dbProvider);
  }

  public static UserDataStoreRepositoryImpl newInstance(DataStore userPreferences,
      MiviLioDatabase db) {
    return new UserDataStoreRepositoryImpl(userPreferences, db);
  }
}
