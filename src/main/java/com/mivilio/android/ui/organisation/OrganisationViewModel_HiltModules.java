/*
 * Pairs OrganisationViewModel with a ViewModel binding and with a string key naming that class.
 */
package com.mivilio.android.ui.organisation;

import androidx.lifecycle.ViewModel;

public final class OrganisationViewModel_HiltModules {
  private OrganisationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OrganisationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must match OrganisationViewModel's fully qualified name exactly, or the key is stale after
      // a rename or move.
      return "com.mivilio.android.ui.organisation.OrganisationViewModel";
    }
  }
}
