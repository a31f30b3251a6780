/*
 * Lets the user edit the stored connection URL and shows the app version number; the edited text
 * is written back to UserSettings only when the up button in the action bar is pressed.
 */
package com.mivilio.android.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.mivilio.android.R;
import com.mivilio.android.utils.ProjectDetailsHelper;
import com.mivilio.android.utils.UserSettings;

public class ConnectionSettingsActivity extends TPBaseActivity {
    UserSettings userSettings;
    EditText urlTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_settings);
        setTitle(R.string.sceneTitle_connectionSettings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userSettings = new UserSettings(this);
        String urlSetting = userSettings.getConnectionURL();

        urlTextView = (EditText) findViewById(R.id.connectionSettings_URLTextView);
        urlTextView.setText(urlSetting);

        TextView versionTextView = (TextView)findViewById(R.id.versionTextView);
        versionTextView.setText(ProjectDetailsHelper.getVersionNumber());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // User clicked home/up button Store user settings
            userSettings.setConnectionURL(urlTextView.getText().toString());
            // Leaving with the device back key does not pass through here, so edits made before it
            // are not stored; the text is saved as typed, with no format check.
            this.finish();
        }

        // super still runs for the home item after finish has been requested.
        return super.onOptionsItemSelected(item);
    }
}
