/*
 * Shown when a connection check fails. It offers the system wireless settings and a retry button
 * that just finishes, returning to the screen that opened it. The message is chosen once, at
 * create time.
 */
package com.mivilio.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.mivilio.android.R;
import com.mivilio.android.utils.ConnectionDetector;

public class NoConnectionActivity extends TPBaseActivity {
    private View.OnClickListener wirelessSettingsButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
        }
    };

    private View.OnClickListener tryAgainButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returning to LoginActivity means its connectivity check runs again on the next login
            // tap.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_connection);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        Button wirelessSettingsButton = (Button)findViewById(R.id.wirelessSettingsButton);
        Button tryAgainButton = (Button)findViewById(R.id.tryAgainButton);
        TextView messageText = (TextView)findViewById(R.id.no_connection_txt);
        // If the detector reports connected, the text says internet is missing; otherwise it says
        // no network is available.
        if (ConnectionDetector.isConnected(this)) {
            messageText.setText(R.string.noConnectionView_noInternet);
        } else {
            messageText.setText(R.string.noConnectionView_noNetwork);
        }

        wirelessSettingsButton.setOnClickListener(wirelessSettingsButtonClickListener);
        tryAgainButton.setOnClickListener(tryAgainButtonClickListener);
    }
}
