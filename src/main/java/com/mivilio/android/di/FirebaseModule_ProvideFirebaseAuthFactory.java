/*
 * Dagger factory for FirebaseAuth. It takes no inputs: get() calls
 * FirebaseModule.provideFirebaseAuth and throws on a null result. create() returns the single
 * shared factory instance kept in the holder class.
 */
package com.mivilio.android.di;

import com.google.firebase.auth.FirebaseAuth;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth();
  }

  public static FirebaseModule_ProvideFirebaseAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuth() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseAuth());
  }

  private static final class InstanceHolder {
    private static final FirebaseModule_ProvideFirebaseAuthFactory INSTANCE = new FirebaseModule_ProvideFirebaseAuthFactory();
  }
}
