/*
 * Presents the login form, prefilled from stored settings, and authenticates against the
 * configured connection URL. A login tap first checks connectivity, then disables the button,
 * shows a blocking progress dialog and calls the auth client. Success hands the returned client to
 * the shared asset manager, stores the credentials, configures image loading and moves to the map.
 * Failure wipes the stored credentials and re-enables the form. When credentials are already
 * stored, onCreate fires the same click handler, so returning users log in without typing.
 */
package com.mivilio.android.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.utils.AsyncPromise;
import com.mivilio.android.utils.ConnectionDetector;
import com.mivilio.android.utils.NavigationHelper;
import com.mivilio.android.utils.UserSettings;
import com.mivilio.api.TrackPlusAuthClient;
import com.mivilio.api.TrackPlusClient;

import java.net.HttpURLConnection;
import java.net.URL;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;

public class LoginActivity extends TPBaseActivity {

    /**
     * Created in onCreate; the click listener reads the connection URL from it and also writes or
     * deletes credentials through it.
     */
    private UserSettings mUserSettings;

    private View.OnClickListener loginButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // no internet connection? Go to No Connection Activity
            if (!ConnectionDetector.isConnected(LoginActivity.this)) {
                // This activity is not finished here, so returning from the no-connection screen
                // lands back on this form with the password field emptied.
                NavigationHelper.goToNoConnection(LoginActivity.this);
                clearPassword();
                return;
            }

            // Disabled before the async call so a second tap cannot start a parallel login; only
            // the fail callback enables it again, because success finishes the activity.
            setLoginButtonEnabled(false);

            // Read once and captured as finals, so edits made while the request runs do not change
            // what gets stored on success.
            final String username = ((EditText)findViewById(R.id.userNameEditText)).getText().toString();
            final String password = ((EditText)findViewById(R.id.passwordEditText)).getText().toString();
            final String connectionUrl = mUserSettings.getConnectionURL();

            showProgress(getString(R.string.dialogs_loggingIn_title),
                         getString(R.string.dialogs_loggingIn_content));

            // A new auth client is built for each attempt, bound to the URL the settings hold at
            // tap time.
            final TrackPlusAuthClient authClient = new TrackPlusAuthClient(connectionUrl);
            authClient.login(username, password)

                .then(new DoneCallback<TrackPlusClient>() {
                    @Override
                    public void onDone(TrackPlusClient trackPlusClient) {
                        System.out.println("login success");

                        // Once we get here we can access the tpClient by calling getTpClient()
                        getAssetManager().setTpClient(trackPlusClient);

                        // save the username and password
                        mUserSettings.setUserNameAndPassword(username, password);

                        // configure image loading with the logged in credentials
                        ((TPApplication)getApplication()).setFresco(username, password);

                        // The progress dialog is closed before finish() so it is not left attached
                        // to a finished activity.
                        dismissProgress();

                        NavigationHelper.goToMapView(LoginActivity.this);

                        // Finishing takes login off the back stack, so Back from the map does not
                        // return here.
                        finish();
                    }
                })

                .fail(new FailCallback<com.mivilio.api.Error>() {
                    @Override
                    public void onFail(com.mivilio.api.Error error) {
                        setLoginButtonEnabled(true);
                        // Wiping the stored credentials stops the next onCreate from auto-logging
                        // in again with the same rejected values.
                        mUserSettings.deleteUserEmailAndPassword();
                        clearPassword();

                        dismissProgress();
                        showLoginFailedDialog();
                    }
                });
        }
    };

    /**
     * The new URL chosen there is read from UserSettings on the next login tap.
     */
    private View.OnClickListener connectionSettingsButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NavigationHelper.goToConnectionSettings(LoginActivity.this);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        if (getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        mUserSettings = new UserSettings(this);

        Button loginButton = (Button)findViewById(R.id.loginButton);
        loginButton.setOnClickListener(loginButtonClickListener);
        loginButton.setEnabled(true);

        EditText userNameEditText = (EditText)findViewById(R.id.userNameEditText);
        EditText userPasswordEditText = (EditText)findViewById(R.id.passwordEditText);

        // prefill the stored credentials
        userNameEditText.setText(mUserSettings.getUserName());
        userPasswordEditText.setText(mUserSettings.getUserPassword());

        Button connectionSettingsButton = (Button)findViewById(R.id.connectionSettingsButton);
        connectionSettingsButton.setOnClickListener(connectionSettingsButtonListener);

        // Auto-login: calling the listener directly runs the whole tap path, including the
        // connectivity check and the progress dialog.
        if (mUserSettings.hasStoredLoginCredentials()) {
            loginButton.callOnClick();
        }
    }

    private void setLoginButtonEnabled(boolean enabled) {
        ((Button)findViewById(R.id.loginButton)).setEnabled(enabled);
    }

    /**
     * Used on both the offline path and the failed path, so a rejected or unsent password is not
     * left in the field.
     */
    private void clearPassword() {
        ((EditText)findViewById(R.id.passwordEditText)).setText("");
    }

    private void showLoginFailedDialog() {
        showErrorDialog(getString(R.string.dialogs_loggingIn_error_title),
                getString(R.string.dialogs_loggingIn_error_content));
    }

    /**
     * Each path builds an AsyncResult with null as the first argument and reports the outcome
     * through the Boolean: true only for HTTP 200, false for any other status and for any
     * exception.
     */
    public Promise<Boolean, com.mivilio.api.Error, Double> isInternetAvailable() {
        return AsyncPromise.promisify(new AsyncPromise.BackgroundCallback<Boolean, com.mivilio.api.Error>() {
            @Override
            public AsyncPromise.AsyncResult<Boolean, com.mivilio.api.Error> execute() throws Exception {
                HttpURLConnection urlConnection = null;
                try {
                    urlConnection = (HttpURLConnection) ((new URL("http://www.google.com/").openConnection()));
                    urlConnection.setRequestProperty("User-Agent", "test");
                    urlConnection.setRequestProperty("Connection", "close");
                    // Connect timeout in milliseconds; after 1000 ms connect() throws and the
                    // catch resolves false.
                    urlConnection.setConnectTimeout(1000);
                    urlConnection.connect();

                    int statusCode = urlConnection.getResponseCode();
                    if (statusCode == 200) {
                        return new AsyncPromise.AsyncResult<Boolean, com.mivilio.api.Error>(null, true);
                    }

                    return new AsyncPromise.AsyncResult<Boolean, com.mivilio.api.Error>(null, false);
                } catch (Exception e) {
                    return new AsyncPromise.AsyncResult<Boolean, com.mivilio.api.Error>(null, false);
                } finally {
                    // Null when opening or casting the connection threw, so only a connection that
                    // was created is disconnected.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        });
    }
}
