/*
 * Hosts the settings screen as a preference fragment and reports back to its caller what changed.
 * Change listeners in the fragment raise flags on the owning activity. Those flags survive
 * recreation through the saved-instance bundle, and on Back or the Up arrow they are copied as
 * extras into an OK result before the activity finishes. Logout takes its own route: it deletes
 * the stored credentials, resets the application's asset manager and finishes with a result
 * carrying the logout extra.
 */
package com.mivilio.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.enums.AltitudeUnit;
import com.mivilio.android.enums.LocationUnit;
import com.mivilio.android.enums.MapDisplayMode;
import com.mivilio.android.enums.SpeedUnit;
import com.mivilio.android.enums.TimeZoneSetting;
import com.mivilio.android.utils.ProjectDetailsHelper;
import com.mivilio.android.utils.UserSettings;

public class MapSettingsActivity extends TPBaseActivity {
    /**
     * Extra keys placed on the result Intent; the first two also key the saved-state bundle.
     */
    public static final String KEY_FILTER_OR_SORT_CHANGED = "KEY_FILTER_OR_SORT_CHANGED";
    public static final String KEY_MAP_MODE_CHANGED = "KEY_MAP_MODE_CHANGED";
    public static final String KEY_LOGOUT = "KEY_LOGOUT";

    /**
     * Set to true by the fragment listeners and never reset here; the boxed Booleans are unboxed
     * when put into bundles or extras.
     */
    protected Boolean mSortOrFilterChanged = false;
    protected Boolean mMapModeChanged = false;

    /**
     * A static nested class, so the system can recreate it without an outer instance; it reaches
     * the activity through getActivity() and a cast, which requires MapSettingsActivity as the
     * host.
     */
    public static class MyPreferenceFragment
            extends PreferenceFragment {

        /**
         * Returning true lets the new value be persisted; the listener records only that something
         * affecting sort or filter changed, not which preference or value.
         */
        private Preference.OnPreferenceChangeListener sortAndFilterChangeListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                MapSettingsActivity activity = (MapSettingsActivity)getActivity();
                activity.mSortOrFilterChanged = true;
                return true;
            }
        };

        /**
         * Raises the map-mode flag instead; it is attached only to the display-mode list.
         */
        private Preference.OnPreferenceChangeListener mapModeChangedListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                MapSettingsActivity activity = (MapSettingsActivity)getActivity();
                activity.mMapModeChanged = true;
                return true;
            }
        };

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must run before the findPreference calls below, since they look up keys defined in
            // this XML.
            addPreferencesFromResource(R.xml.preferences);

            findPreference(getString(R.string.mapSettingsKey_logout)).setOnPreferenceClickListener(
                    new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference arg0) {
                            System.out.println("Map Settings: Logout pressed");

                            // Deletes the stored credentials that LoginActivity uses for prefill
                            // and auto-login.
                            UserSettings userSettings = new UserSettings(getActivity().getApplicationContext());
                            userSettings.deleteUserEmailAndPassword();

                            ((TPApplication)getActivity().getApplication()).resetAssetManager();

                            MapSettingsActivity activity = (MapSettingsActivity)getActivity();
                            activity.setLogoutAndFinish();

                            // Returning false reports the click as not handled.
                            return false;
                        }
                    }
            );

            UserSettings userSettings = new UserSettings(getActivity().getApplicationContext());

            // EditTextPreference.setText also persists the value, so these entries are refreshed
            // from UserSettings on every create.
            EditTextPreference preference = (EditTextPreference)findPreference(getString(R.string.mapSettingsKey_username));
            preference.setText(userSettings.getUserName());

            preference = (EditTextPreference)findPreference(getString(R.string.mapSettingsKey_connectionURL));
            preference.setText(userSettings.getConnectionURL());

            preference = (EditTextPreference)findPreference(getString(R.string.mapSettingsKey_appVersion));
            preference.setText(ProjectDetailsHelper.getVersionNumber());

            ListPreference listPref = (ListPreference)findPreference(getString(R.string.mapSettingsKey_mapDisplayMode));
            // Entries and entry values are both the titles, so the stored value is the title
            // string itself rather than an index.
            listPref.setEntries(MapDisplayMode.getTitles());
            listPref.setEntryValues(MapDisplayMode.getTitles());
            listPref.setOnPreferenceChangeListener(mapModeChangedListener);

            listPref = (ListPreference)findPreference(getString(R.string.mapSettingsKey_speed));
            listPref.setEntries(SpeedUnit.getTitles());
            listPref.setEntryValues(SpeedUnit.getTitles());

            listPref = (ListPreference)findPreference(getString(R.string.mapSettingsKey_altitude));
            listPref.setEntries(AltitudeUnit.getTitles());
            listPref.setEntryValues(AltitudeUnit.getTitles());

            listPref = (ListPreference)findPreference(getString(R.string.mapSettingsKey_location));
            listPref.setEntries(LocationUnit.getTitles());
            listPref.setEntryValues(LocationUnit.getTitles());

            listPref = (ListPreference)findPreference(getString(R.string.mapSettingsKey_time));
            listPref.setEntries(TimeZoneSetting.getTitles());
            listPref.setEntryValues(TimeZoneSetting.getTitles());
            // The time setting shares the sort-or-filter listener, so changing it raises that flag
            // rather than one of its own.
            listPref.setOnPreferenceChangeListener(sortAndFilterChangeListener);

            findPreference(getString(R.string.mapSettingsKey_sortingOrgs))
                    .setOnPreferenceChangeListener(sortAndFilterChangeListener);

            findPreference(getString(R.string.mapSettingsKey_sortingAssets))
                    .setOnPreferenceChangeListener(sortAndFilterChangeListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the flags after recreation, such as rotation; without this, changes made before
        // the restart would be missing from the result.
        if (savedInstanceState != null) {
            mSortOrFilterChanged = savedInstanceState.getBoolean(KEY_FILTER_OR_SORT_CHANGED, false);
            mMapModeChanged = savedInstanceState.getBoolean(KEY_MAP_MODE_CHANGED, false);
        }

        setTitle(R.string.sceneTitle_mapSettings);
        setContentView(R.layout.activity_map_settings);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // android.R.id.content is the activity's root content view, so the fragment is placed over
        // the layout set above.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new MyPreferenceFragment())
                .commit();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean(KEY_FILTER_OR_SORT_CHANGED, mSortOrFilterChanged);
        savedInstanceState.putBoolean(KEY_MAP_MODE_CHANGED, mMapModeChanged);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Logout result: the intent handed to setResult also gets the logout extra, and no change
     * flags are attached.
     */
    private void setLogoutAndFinish() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);

        intent.putExtra(KEY_LOGOUT, true);

        finish();
    }

    /**
     * Flags are added only when true, so when nothing changed a caller finds the extras absent
     * rather than false.
     */
    private void setResultAndFinish() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);

        if (mSortOrFilterChanged) {
            intent.putExtra(KEY_FILTER_OR_SORT_CHANGED, mSortOrFilterChanged);
        }
        if (mMapModeChanged) {
            intent.putExtra(KEY_MAP_MODE_CHANGED, mMapModeChanged);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so setResultAndFinish is what closes the screen on Back.
        setResultAndFinish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The Up arrow finishes with the same result as Back; super is still called afterwards.
        if (id == android.R.id.home) {
            setResultAndFinish();
        }
        return super.onOptionsItemSelected(item);
    }
}
