/*
 * Read-only accessors for the stored preferences: the dark theme setting and the UI app state,
 * each as an enum and as its raw int, plus optional auth data with a presence check.
 */
package com.mivilio.android.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by UserPreferences and its Builder.
 */
public interface UserPreferencesOrBuilder extends MessageLiteOrBuilder {

    int getDarkThemeConfigValue();

    DarkThemeConfigProto getDarkThemeConfig();

    int getUiAppStateValue();

    AppViewState.AppViewStateProto getUiAppState();

    boolean hasAuthData();

    ApiCredentials.ApiCredentialsProto getAuthData();
}
