/*
 * Dagger factory for the MiviLioDatabase. Each get() takes the Application from its provider and
 * passes it to DatabaseModule.provideStockDatabase. A null result throws a NullPointerException,
 * and this class caches nothing.
 */
package com.mivilio.android.di;

import android.app.Application;
import com.mivilio.android.data.local.database.MiviLioDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModule_ProvideStockDatabaseFactory implements Factory<MiviLioDatabase> {
  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideStockDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public MiviLioDatabase get() {
    return provideStockDatabase(appProvider.get());
  }

  public static DatabaseModule_ProvideStockDatabaseFactory create(Provider<Application> appProvider) {
    return new DatabaseModule_ProvideStockDatabaseFactory(appProvider);
  }

  public static MiviLioDatabase provideStockDatabase(Application app) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStockDatabase(app));
  }
}
