/*
 * Pairs MessagingAssetDetailsViewModel with a ViewModel binding and with a string key naming that
 * class.
 */
package com.mivilio.android.ui.messaging;

import androidx.lifecycle.ViewModel;

public final class MessagingAssetDetailsViewModel_HiltModules {
  private MessagingAssetDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is an abstract declaration only, which maps the concrete view model onto the ViewModel
     * type.
     */
    public abstract ViewModel binds(MessagingAssetDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must spell the view model's fully qualified name, and it goes stale if the class is moved
      // or renamed.
      return "com.mivilio.android.ui.messaging.MessagingAssetDetailsViewModel";
    }
  }
}
