/*
 * Dagger factory for CalendarRepositoryImpl, built from the MiviLioDatabase and a
 * SharedRepository. The providers are only stored at construction; get() resolves both and calls
 * newInstance, creating a new repository on each call.
 */
package com.mivilio.android.data.repository;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.domain.repository.SharedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarRepositoryImpl_Factory implements Factory<CalendarRepositoryImpl> {
  private final Provider<MiviLioDatabase> dbProvider;

  // The SharedRepository is resolved on each get(), not when this factory is built, so its
  // provider only has to be usable by the first get().
  private final Provider<SharedRepository> sharedRepositoryProvider;

  @Override
  public CalendarRepositoryImpl get() {
    return newInstance(dbProvider.get(), sharedRepositoryProvider.get());
  }

  public CalendarRepositoryImpl_Factory(Provider<MiviLioDatabase> dbProvider,
      Provider<SharedRepository> sharedRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.sharedRepositoryProvider = sharedRepositoryProvider;
  }

  public static CalendarRepositoryImpl_Factory create(Provider<MiviLioDatabase> dbProvider,
      Provider<SharedRepository> sharedRepositoryProvider) {
    return new CalendarRepositoryImpl_Factory(dbProvider, sharedRepositoryProvider);
  }

  public static CalendarRepositoryImpl newInstance(MiviLioDatabase db,
      SharedRepository sharedRepository) {
    return new CalendarRepositoryImpl(db, sharedRepository);
  }
}
