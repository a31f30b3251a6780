package com.mivilio.android.datastore;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Holder class for the theme configuration.
 */
public final class DarkThemeConfig {

    /**
     * Holds no state and is never instantiated.
     */
    private DarkThemeConfig() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
