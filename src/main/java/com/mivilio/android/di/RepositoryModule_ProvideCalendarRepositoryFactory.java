/*
 * Builds the CalendarRepository from the MiviLioDatabase and a SharedRepository through
 * RepositoryModule.provideCalendarRepository. Unlike the assets and devices factories, it takes no
 * API, only local storage and another repository. Both providers are resolved on each get(), the
 * database first.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.domain.repository.CalendarRepository;
import com.mivilio.android.domain.repository.SharedRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCalendarRepositoryFactory implements Factory<CalendarRepository> {
  private final Provider<MiviLioDatabase> dbProvider;

  /**
   * Another repository supplied as a dependency. It must be obtainable whenever get() runs, and
   * any exception its provider throws propagates out of get().
   */
  private final Provider<SharedRepository> sharedRepositoryProvider;

  public RepositoryModule_ProvideCalendarRepositoryFactory(Provider<MiviLioDatabase> dbProvider,
      Provider<SharedRepository> sharedRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.sharedRepositoryProvider = sharedRepositoryProvider;
  }

  @Override
  public CalendarRepository get() {
    return provideCalendarRepository(dbProvider.get(), sharedRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideCalendarRepositoryFactory create(
      Provider<MiviLioDatabase> dbProvider,
      Provider<SharedRepository> sharedRepositoryProvider) {
    return new RepositoryModule_ProvideCalendarRepositoryFactory(dbProvider, sharedRepositoryProvider);
  }

  public static CalendarRepository provideCalendarRepository(MiviLioDatabase db,
      SharedRepository sharedRepository) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCalendarRepository(db, sharedRepository));
  }
}
