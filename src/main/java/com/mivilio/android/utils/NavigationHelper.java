/*
 * Opens the app's main screens from a given Activity with plain explicit intents, one method per
 * destination. No extras or flags are added, so launch behaviour follows each target's manifest
 * settings, and the sender is not finished.
 */
package com.mivilio.android.utils;

import android.app.Activity;
import android.content.Intent;

import com.mivilio.android.activities.ConnectionSettingsActivity;
import com.mivilio.android.activities.LoginActivity;
import com.mivilio.android.activities.MapActivity;
import com.mivilio.android.activities.MapSettingsActivity;
import com.mivilio.android.activities.NoConnectionActivity;

public class NavigationHelper {

    /**
     * Each method needs a live Activity, because startActivity is called on the sender itself.
     */
    public static void goToMapView(Activity sender) {
        Intent i = new Intent(sender, MapActivity.class);
        sender.startActivity(i);
    }

    public static void goToConnectionSettings(Activity sender) {
        Intent i = new Intent(sender, ConnectionSettingsActivity.class);
        sender.startActivity(i);
    }

    public static void goToMapSettings(Activity sender) {
        Intent i = new Intent(sender, MapSettingsActivity.class);
        sender.startActivity(i);
    }

    public static void goToLogin(Activity sender) {
        Intent i = new Intent(sender, LoginActivity.class);
        sender.startActivity(i);
    }

    public static void goToNoConnection(Activity sender) {
        Intent intent = new Intent(sender, NoConnectionActivity.class);
        sender.startActivity(intent);
    }
}
