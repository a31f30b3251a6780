/*
 * Hilt bindings that build one file-backed DataStore of user preferences and one repository over
 * it and the database. The DataStore is created when first requested and then handed to the
 * repository. Both are singletons, so every injection point shares one instance.
 */
package com.mivilio.android.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.datastore.UserPreferences
import com.mivilio.android.data.local.datastore.UserPreferencesSerializer
import com.mivilio.android.data.repository.UserDataStoreRepositoryImpl
import com.mivilio.android.domain.repository.UserDataStoreRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

  /**
   * One repository for the app, over the singleton DataStore.
   */
  @Singleton
  @Provides
  fun provideUserDataStoreRepository(userPreferences: DataStore<UserPreferences>, db: MiviLioDatabase): UserDataStoreRepository {
    return UserDataStoreRepositoryImpl(userPreferences, db)
  }

  /**
   * The singleton matters because DataStore allows only one active instance per file. Its scope
   * joins the app scope's job with the IO dispatcher, so file work runs on IO and stops only when
   * the app scope is cancelled.
   */
  @Singleton
  @Provides
  fun providesUserPreferencesDataStore(
    @ApplicationContext context: Context,
    @Dispatcher(tpDispatcher = TPDispatchers.IO) ioDispatcher: CoroutineDispatcher,
    @ApplicationScope scope: CoroutineScope,
    userPreferencesSerializer: UserPreferencesSerializer,
  ): DataStore<UserPreferences> =
    DataStoreFactory.create(
      serializer = userPreferencesSerializer,
      scope = CoroutineScope(scope.coroutineContext + ioDispatcher),
      produceFile = { context.dataStoreFile("user_preferences.pb") },
    )
}
