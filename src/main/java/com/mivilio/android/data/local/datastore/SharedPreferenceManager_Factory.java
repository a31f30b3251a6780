/*
 * Dagger factory that builds a SharedPreferenceManager from a SharedPreferences instance and a
 * Moshi instance. create and the constructor only store the providers; get() asks both for a value
 * on every call and passes them to newInstance, so each call yields a new manager.
 */
package com.mivilio.android.data.local.datastore;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferenceManager_Factory implements Factory<SharedPreferenceManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Moshi> moshiProvider;

  @Override
  public SharedPreferenceManager get() {
    return newInstance(sharedPreferencesProvider.get(), moshiProvider.get());
  }

  public SharedPreferenceManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Moshi> moshiProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  public static SharedPreferenceManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Moshi> moshiProvider) {
    return new SharedPreferenceManager_Factory(sharedPreferencesProvider, moshiProvider);
  }

  // Direct construction path for callers that already hold both dependencies.
  public static SharedPreferenceManager newInstance(SharedPreferences sharedPreferences,
      Moshi moshi) {
    return new SharedPreferenceManager(sharedPreferences, moshi);
  }
}
