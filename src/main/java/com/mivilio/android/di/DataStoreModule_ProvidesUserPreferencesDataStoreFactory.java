/*
 * Dagger factory for the DataStore of UserPreferences. It holds four providers: the context, the
 * IO dispatcher, the coroutine scope and the serializer. Each get() resolves them in that order
 * and hands them to DataStoreModule.providesUserPreferencesDataStore. A null result throws a
 * NullPointerException. Nothing is cached here, so each get() calls the module method again with
 * freshly resolved arguments.
 */
package com.mivilio.android.di;

import android.content.Context;
import androidx.datastore.core.DataStore;
import com.mivilio.android.data.local.datastore.UserPreferencesSerializer;
import com.mivilio.android.datastore.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DataStoreModule_ProvidesUserPreferencesDataStoreFactory implements Factory<DataStore<UserPreferences>> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserPreferencesSerializer> userPreferencesSerializerProvider;

  public DataStoreModule_ProvidesUserPreferencesDataStoreFactory(Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineScope> scopeProvider, Provider<UserPreferencesSerializer> userPreferencesSerializerProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.scopeProvider = scopeProvider;
    this.userPreferencesSerializerProvider = userPreferencesSerializerProvider;
  }

  @Override
  public DataStore<UserPreferences> get() {
    // The argument order matches providesUserPreferencesDataStore's parameters; the dispatcher and
    // the scope are separate inputs, and both are required.
    return providesUserPreferencesDataStore(contextProvider.get(), ioDispatcherProvider.get(), scopeProvider.get(), userPreferencesSerializerProvider.get());
  }

  public static DataStoreModule_ProvidesUserPreferencesDataStoreFactory create(Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineScope> scopeProvider, Provider<UserPreferencesSerializer> userPreferencesSerializerProvider) {
    return new DataStoreModule_ProvidesUserPreferencesDataStoreFactory(contextProvider, ioDispatcherProvider, scopeProvider, userPreferencesSerializerProvider);
  }

  public static DataStore<UserPreferences> providesUserPreferencesDataStore(Context context, CoroutineDispatcher ioDispatcher, CoroutineScope scope, UserPreferencesSerializer userPreferencesSerializer) {
    // checkNotNullFromProvides returns the store unchanged when it is non-null.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providesUserPreferencesDataStore(context, ioDispatcher, scope, userPreferencesSerializer));
  }
}
