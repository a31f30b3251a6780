/*
 * Common base for the app's screens: it captures the application object on create, exposes the
 * shared asset manager and API client, records the orientation from resources, and manages one
 * non-cancelable progress dialog plus simple OK dialogs. Subclasses must call super.onCreate
 * before using any accessor, since mApp and mIsPortrait stay null until then.
 */
package com.mivilio.android.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivilio.android.AssetManager;
import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.api.TrackPlusClient;

public class TPBaseActivity extends AppCompatActivity {

    private TPApplication mApp;
    private MaterialDialog mProgressDialog;
    /**
     * Boxed; isPortrait and isLandscape unbox it, so calling them before onCreate throws a
     * NullPointerException.
     */
    private Boolean mIsPortrait;

    protected boolean isPortrait() {
        return mIsPortrait;
    }
    protected boolean isLandscape() {
        return !mIsPortrait;
    }

    public AssetManager getAssetManager() {
        return mApp.assetManager;
    }
    protected TPApplication getTPApp(){
        return mApp;
    }
    protected TrackPlusClient getTpClient() {
        return mApp.assetManager.getTpClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApp = (TPApplication)getApplication();

        if (getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Read from a boolean resource, so the value follows the resource qualifiers active at
        // create time.
        final boolean isPortrait = getResources().getBoolean(R.bool.is_portrait);
        mIsPortrait = isPortrait;
    }

    protected void showProgress(final String title,
                                final String content) {
        // Only the latest dialog is tracked; call dismissProgress before showing another.
        mProgressDialog = new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .widgetColorRes(R.color.colorPrimary)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();
    }

    protected boolean isDisplayingProgressDialog() {
        return (mProgressDialog != null);
    }

    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so repeated dismiss calls and updateProgress become no-ops.
            mProgressDialog = null;
        }
    }

    protected void updateProgress(final String content) {
        if (mProgressDialog != null) {
            mProgressDialog.setContent(content);
        }
    }

    protected void showErrorDialog(final String title,
                         final String content) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .positiveText(getString(R.string.dialog_messageDialog_okText))
                .show();
    }

    /**
     * Built the same way as showErrorDialog: an OK-only dialog that is not tracked, so this class
     * cannot dismiss it.
     */
    protected void showMessageDialog(final String title,
                                final String content) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .positiveText(getString(R.string.dialog_messageDialog_okText))
                .show();
    }
}
