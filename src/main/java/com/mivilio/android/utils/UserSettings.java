/*
 * Wraps one SharedPreferences file, named by a string resource and opened in private mode, that
 * holds the connection URL, user name and password. Each write uses commit, which writes to disk
 * before returning and so blocks the calling thread.
 */
package com.mivilio.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivilio.android.R;

/**
 * The login the older program keeps: the client-routing connection URL and the stored credentials.
 */
public class UserSettings {
    private static final String DEFAULT_CONNECTION_URL = "https://api.example/services/clientrouting.asmx";
    private static final String KEY_CONNECTION_URL = "connectionURL";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USER_PASSWORD = "userPassword";

    private final SharedPreferences mPrefs;

    public UserSettings(Context context) {
        mPrefs = context.getSharedPreferences(context.getString(R.string.app_sharedPreferences), 0);
    }

    /**
     * Until one is stored, the routing URL setting of this machine (mivilio.routing.url), else the given one.
     */
    public String getConnectionURL() {
        // A stored value wins over both fallbacks.
        return mPrefs.getString(KEY_CONNECTION_URL, System.getProperty("mivilio.routing.url", DEFAULT_CONNECTION_URL));
    }

    public void setConnectionURL(String url) {
        mPrefs.edit().putString(KEY_CONNECTION_URL, url).commit();
    }

    public String getUserName() {
        return mPrefs.getString(KEY_USER_NAME, "");
    }

    public String getUserPassword() {
        return mPrefs.getString(KEY_USER_PASSWORD, "");
    }

    public void setUserNameAndPassword(String userName, String password) {
        // Both keys go into one edit, so they are stored together or not at all.
        mPrefs.edit().putString(KEY_USER_NAME, userName).putString(KEY_USER_PASSWORD, password).commit();
    }

    public void deleteUserEmailAndPassword() {
        // Both keys are removed in one edit, after which both getters return empty text again.
        mPrefs.edit().remove(KEY_USER_NAME).remove(KEY_USER_PASSWORD).commit();
    }

    public boolean hasStoredLoginCredentials() {
        // True only when both values are non-empty, so a stored empty password counts as no
        // credentials.
        return getUserName().length() > 0 && getUserPassword().length() > 0;
    }
}
