/*
 * Builds the preference repository from a SharedPreferences store and a Moshi instance. get()
 * resolves both providers at call time, preferences first. It forwards them to
 * provideSharedPreferenceRepository, which calls the module object and throws NullPointerException
 * if the module returns null.
 */
package com.mivilio.android.di;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceModule_ProvideSharedPreferenceRepositoryFactory implements Factory<SharedPreferenceRepository> {
  /**
   * Typed as plain SharedPreferences, so this factory accepts whatever store the binding supplies.
   */
  private final Provider<SharedPreferences> encryptedSharedPreferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public SharedPreferenceModule_ProvideSharedPreferenceRepositoryFactory(
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<Moshi> moshiProvider) {
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SharedPreferenceRepository get() {
    return provideSharedPreferenceRepository(encryptedSharedPreferencesProvider.get(), moshiProvider.get());
  }

  public static SharedPreferenceModule_ProvideSharedPreferenceRepositoryFactory create(
      Provider<SharedPreferences> encryptedSharedPreferencesProvider,
      Provider<Moshi> moshiProvider) {
    return new SharedPreferenceModule_ProvideSharedPreferenceRepositoryFactory(encryptedSharedPreferencesProvider, moshiProvider);
  }

  /**
   * Static entry for callers holding both objects. The same null check applies, and nothing is
   * cached between calls.
   */
  public static SharedPreferenceRepository provideSharedPreferenceRepository(
      SharedPreferences encryptedSharedPreferences, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(SharedPreferenceModule.INSTANCE.provideSharedPreferenceRepository(encryptedSharedPreferences, moshi));
  }
}
