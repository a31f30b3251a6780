/*
 * Pairs MessagingViewModel with a ViewModel binding and with a string key naming that class.
 */
package com.mivilio.android.ui.messaging;

import androidx.lifecycle.ViewModel;

public final class MessagingViewModel_HiltModules {
  private MessagingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MessagingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal MessagingViewModel's fully qualified name, so a rename or move of that class
      // has to be mirrored here.
      return "com.mivilio.android.ui.messaging.MessagingViewModel";
    }
  }
}
