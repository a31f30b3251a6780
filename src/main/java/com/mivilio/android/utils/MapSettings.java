/*
 * Reads the map display preferences from the app's default SharedPreferences, with each key taken
 * from a string resource. setDefaults writes every missing key so the typed getters find stored
 * values, and each getter parses the stored string through its enum's fromString. The two sorting
 * flags are stored as booleans instead of strings. Instances read live preferences on every call,
 * so changes made elsewhere show up without rebuilding this object.
 */
package com.mivilio.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mivilio.android.R;
import com.mivilio.android.enums.AltitudeUnit;
import com.mivilio.android.enums.LocationUnit;
import com.mivilio.android.enums.MapDisplayMode;
import com.mivilio.android.enums.SpeedUnit;
import com.mivilio.android.enums.TimeZoneSetting;

import java.util.TimeZone;

public class MapSettings {
    /**
     * Package-private; set once in the constructor together with the context used to resolve key
     * names.
     */
    SharedPreferences mPrefs;
    private Context context;

    private static final boolean DEFAULT_ORG_SORTING = false;
    private static final boolean DEFAULT_ASSET_SORTING = false;

    public MapSettings(Context context) {
        this.context = context;
        this.mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Static so it can run before any MapSettings instance exists.
     */
    public static void setDefaults(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Only absent keys are written, so existing choices survive repeated calls; values are
        // stored with the enum's toString so the matching fromString can read them back.
        if (!prefs.contains(context.getString(R.string.mapSettingsKey_mapDisplayMode))) {
            editor.putString(context.getString(R.string.mapSettingsKey_mapDisplayMode), MapDisplayMode.defaultMode().toString());
        }
        if (!prefs.contains(context.getString(R.string.mapSettingsKey_speed))) {
            editor.putString(context.getString(R.string.mapSettingsKey_speed), SpeedUnit.defaultValue().toString());
        }
        if (!prefs.contains(context.getString(R.string.mapSettingsKey_altitude))) {
            editor.putString(context.getString(R.string.mapSettingsKey_altitude), AltitudeUnit.defaultValue().toString());
        }
        if (!prefs.contains(context.getString(R.string.mapSettingsKey_location))) {
            editor.putString(context.getString(R.string.mapSettingsKey_location), LocationUnit.defaultValue().toString());
        }
        if (!prefs.contains(context.getString(R.string.mapSettingsKey_time))) {
            editor.putString(context.getString(R.string.mapSettingsKey_time), TimeZoneSetting.defaultValue().toString());
        }
        if (!prefs.contains(context.getString(R.string.mapSettingsKey_sortingOrgs))) {
            editor.putBoolean(context.getString(R.string.mapSettingsKey_sortingOrgs), DEFAULT_ORG_SORTING);
        }
        if (!prefs.contains(context.getString(R.string.mapSettingsKey_sortingAssets))) {
            editor.putBoolean(context.getString(R.string.mapSettingsKey_sortingAssets), DEFAULT_ASSET_SORTING);
        }
        // commit writes synchronously and blocks the calling thread until the values are stored.
        editor.commit();
    }

    private String getStringFromPrefs(int resourceId) {
        // Gives null when the key is missing, e.g. if setDefaults has not run; what each
        // fromString does with null depends on that enum.
        return mPrefs.getString(context.getString(resourceId), null);
    }

    public MapDisplayMode getMapDisplayMode() {
        return MapDisplayMode.fromString(getStringFromPrefs(R.string.mapSettingsKey_mapDisplayMode));
    }

    public SpeedUnit getSpeedSetting() {
        return SpeedUnit.fromString(getStringFromPrefs(R.string.mapSettingsKey_speed));
    }

    public AltitudeUnit getAltitudeSetting() {
        return AltitudeUnit.fromString(getStringFromPrefs(R.string.mapSettingsKey_altitude));
    }

    public LocationUnit getLocationSetting() {
        return LocationUnit.fromString(getStringFromPrefs(R.string.mapSettingsKey_location));
    }

    public TimeZoneSetting getTimeZoneSetting() {
        return TimeZoneSetting.fromString(getStringFromPrefs(R.string.mapSettingsKey_time));
    }

    /**
     * Derived from the stored time zone setting, so it follows that preference.
     */
    public TimeZone getTimeZone() {
        return getTimeZoneSetting().getTimeZone();
    }

    public boolean getOrganizationSortingSetting() {
        // Falls back to false when the key is absent, the same as DEFAULT_ORG_SORTING.
        return mPrefs.getBoolean(context.getString(R.string.mapSettingsKey_sortingOrgs), false);
    }

    public boolean getAssetSortingSetting() {
        // Falls back to false when the key is absent, the same as DEFAULT_ASSET_SORTING.
        return mPrefs.getBoolean(context.getString(R.string.mapSettingsKey_sortingAssets), false);
    }
}
