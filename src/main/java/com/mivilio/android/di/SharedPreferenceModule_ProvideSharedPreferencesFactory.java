/*
 * Supplies SharedPreferences from a Context. Each get() reads the Context provider and passes it
 * to provideSharedPreferences, which asks the module object for the store. It throws
 * NullPointerException if the module returns null. The output type matches the preferences input
 * of the preference repository factory in this package.
 */
package com.mivilio.android.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static SharedPreferenceModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferenceModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  /**
   * Static form usable without a factory instance. It does no caching, so repeated calls go to the
   * module each time.
   */
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferenceModule.INSTANCE.provideSharedPreferences(context));
  }
}
