/*
 * Shows an options window for one terminal, found in the application's asset manager by the id
 * passed in the launching intent, and hosts AssetOptionsFragment plus any fragments pushed onto
 * the back stack. The fragments call back into this activity through the listener interfaces it
 * implements. Capability checks decide which options apply, and the default, cellular and
 * satellite transport lookups pick how a command is sent. sendMessage, pollTerminal and the three
 * rate setters run each request through the TrackPlusClient with a progress dialog and a result
 * dialog. The only state returned to the caller is the trail-displayed flag, reported through
 * setResult when it was toggled.
 */
package com.mivilio.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.fragments.AssetOptionsFragment;
import com.mivilio.android.fragments.PollRatePickerFragment;
import com.mivilio.android.fragments.RequestPositionFragment;
import com.mivilio.android.fragments.SendMessageFragment;
import com.mivilio.api.Capability;
import com.mivilio.api.Terminal;
import com.mivilio.api.TrackPlusClient;

import java.util.ArrayList;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;

public class AssetOptionsActivity extends TPBaseActivity implements SendMessageFragment.SendMessageListener, AssetOptionsFragment.AssetOptionsFragmentListener, RequestPositionFragment.RequestPositionListener, PollRatePickerFragment.PollRatePickerListener {
    /**
     * Used both as intent extras when launching this activity and as extras in the result intent;
     * the id is read as an int.
     */
    public static final String TERMINAL_ID_KEY = "TERMINAL_ID_KEY";
    public static final String TERMINAL_TRAIL_DISPLAYED_KEY = "TERMINAL_TRAIL_DISPLAYED_KEY";
    /**
     * Stays null when the intent has no extras; the capability helpers all treat a null terminal
     * as having no capabilities.
     */
    private Terminal mTerminal = null;
    private boolean mAssetTrailDisplayed = false;
    /**
     * Set only by onAssetTrailDisplayedChanged; decides whether setResultAndFinish reports
     * RESULT_OK with extras or RESULT_CANCELED.
     */
    private boolean mAssetTrailValueChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle!= null){
            // Bundle.getInt yields 0 and getBoolean yields false when a key is absent, so a bundle
            // without these keys looks up id 0 and starts with the trail hidden.
            mTerminal = ((TPApplication)getApplication()).assetManager.getTerminal(bundle.getInt(TERMINAL_ID_KEY));
            mAssetTrailDisplayed = bundle.getBoolean(TERMINAL_TRAIL_DISPLAYED_KEY);
        }

        // Let touches outside the window pass through to the windows behind
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Receive ACTION_OUTSIDE events for touches outside the window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        setContentView(R.layout.activity_asset_options);

        // With saved state the fragment is restored from the saved state and not added again
        if (findViewById(R.id.asset_options_fragment_container) != null && savedInstanceState == null) {
            // The findViewById check skips adding the fragment when the layout has no container
            // with this id.
            AssetOptionsFragment fragment = new AssetOptionsFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // An enter animation of 0 means the first fragment appears without animation; the
            // other three apply when it is replaced and when the back stack is popped.
            transaction.setCustomAnimations(0, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The root fragment is not added to the back stack, so a back stack count of 0 means
            // it is the only fragment shown.
            transaction.add(R.id.asset_options_fragment_container, fragment).commit();

        }
        Button backButton = (Button) findViewById(R.id.asset_options_back_button);
        // Sets the label once for the initial state; the listener below keeps it in step with
        // later back stack changes.
        updateBackButton();
        // Fires for every push and pop, including the pops made by the back button below.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateBackButton();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popBackStackImmediate returns false when nothing could be popped, so at the root
                // fragment the button closes the activity and delivers the result.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    setResultAndFinish();
                }
            }
        });

    }

    /**
     * Labels the button as done when only the root fragment is shown, and as back when a pushed
     * fragment can be popped.
     */
    private void updateBackButton() {
        Button backButton = (Button) findViewById(R.id.asset_options_back_button);
        System.out.println(getSupportFragmentManager().getBackStackEntryCount());
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            backButton.setText(getString(R.string.assetOptionsBackButton_doneText));
        } else {
            backButton.setText(getString(R.string.assetOptionsBackButton_backText));
        }
    }

    /**
     * Reports the trail flag only if it was toggled; for example, toggling on then off still
     * returns RESULT_OK with the flag false, since the changed marker is never reset. On that path
     * it reads mTerminal's id, so a changed flag requires a non-null terminal.
     */
    private void setResultAndFinish() {

        Intent resultIntent = new Intent();
        if (mAssetTrailValueChanged) {
            resultIntent.putExtra(TERMINAL_ID_KEY, mTerminal.getId());
            resultIntent.putExtra(TERMINAL_TRAIL_DISPLAYED_KEY, mAssetTrailDisplayed);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    // On Back pressed on device, close activity.
    public void onBackPressed() {
        // Unlike the on-screen back button, the device back key skips any pushed fragments and
        // finishes straight away.
        setResultAndFinish();
    }

    /**
     * Collects the script's SND_TEXT capabilities in the order the script lists them, and returns
     * an empty list when the terminal or its script is null. The next four helpers do the same for
     * CUR_POS and the three rate-change codes.
     */
    private ArrayList<Capability> transportCodesAvailableForMessage(Terminal terminal) {
        ArrayList<Capability> transportCodes = new ArrayList<Capability>();
        if (terminal != null && terminal.getScript() != null) {
            for (Capability capability : terminal.getScript().getCapabilities()) {
                if (capability.getCode() == Capability.Code.SND_TEXT) {
                    transportCodes.add(capability);
                }
            }
        }
        return transportCodes;
    }

    private ArrayList<Capability> transportCodesAvailableForPoll(Terminal terminal) {
        ArrayList<Capability> transportCodes = new ArrayList<Capability>();
        if (terminal != null && terminal.getScript() != null) {
            for (Capability capability : terminal.getScript().getCapabilities()) {
                if (capability.getCode() == Capability.Code.CUR_POS) {
                    transportCodes.add(capability);
                }
            }
        }

        return transportCodes;
    }

    private ArrayList<Capability> transportCodesAvailableForConfigNormal(Terminal terminal) {
        ArrayList<Capability> transportCodes = new ArrayList<Capability>();
        if (terminal != null && terminal.getScript() != null) {
            for (Capability capability : terminal.getScript().getCapabilities()) {
                if (capability.getCode() == Capability.Code.CHANGE_STD_RT) {
                    transportCodes.add(capability);
                }
            }
        }

        return transportCodes;
    }

    private ArrayList<Capability> transportCodesAvailableForConfigSlow(Terminal terminal) {
        ArrayList<Capability> transportCodes = new ArrayList<Capability>();
        if (terminal != null && terminal.getScript() != null) {
            for (Capability capability : terminal.getScript().getCapabilities()) {
                if (capability.getCode() == Capability.Code.CHANGE_SLW_RT) {
                    transportCodes.add(capability);
                }
            }
        }

        return transportCodes;
    }

    private ArrayList<Capability> transportCodesAvailableForConfigDistress(Terminal terminal) {
        ArrayList<Capability> transportCodes = new ArrayList<Capability>();
        if (terminal != null && terminal.getScript() != null) {
            for (Capability capability : terminal.getScript().getCapabilities()) {
                if (capability.getCode() == Capability.Code.CHANGE_DS_RT) {
                    transportCodes.add(capability);
                }
            }
        }

        return transportCodes;
    }

    /**
     * Each default*Transport method returns the transport of the first matching capability, or
     * null when the terminal offers none, so callers must handle null.
     */
    public Capability.Transport defaultConfigNormalTransport(Terminal terminal) {
        ArrayList<Capability> codes = transportCodesAvailableForConfigNormal(terminal);
        if (codes.size() == 0) {
            return null;
        } else {
            return codes.get(0).getTransport();
        }
    }

    public Capability.Transport defaultConfigSlowTransport(Terminal terminal) {
        ArrayList<Capability> codes = transportCodesAvailableForConfigSlow(terminal);
        if (codes.size() == 0) {
            return null;
        } else {
            return codes.get(0).getTransport();
        }
    }

    public Capability.Transport defaultConfigDistressTransport(Terminal terminal) {
        ArrayList<Capability> codes = transportCodesAvailableForConfigDistress(terminal);
        if (codes.size() == 0) {
            return null;
        } else {
            return codes.get(0).getTransport();
        }
    }

    public Capability.Transport defaultPollingTransport(Terminal terminal) {
        // The polling transport is whichever CUR_POS capability the script lists first.
        ArrayList<Capability> codes = transportCodesAvailableForPoll(terminal);
        if (codes.size() == 0) {
            return null;
        } else {
            return codes.get(0).getTransport();
        }
    }

    public Capability.Transport defaultMessagingTransport(Terminal terminal) {
        ArrayList<Capability> codes = transportCodesAvailableForMessage(terminal);
        if (codes.size() == 0) {
            return null;
        } else {
            return codes.get(0).getTransport();
        }
    }

    /**
     * Picks the first SND_TEXT transport whose enum ordinal is 3 or more;
     * satelliteMessagingTransport picks the first below 3. The split depends on the declaration
     * order of Capability.Transport, so reordering that enum changes both results. Returns null
     * when no transport falls on that side.
     */
    public Capability.Transport cellularMessagingTransport(Terminal terminal) {
        ArrayList<Capability> codes = transportCodesAvailableForMessage(terminal);
        Capability.Transport returnCode = null;
        for (Capability capability : codes) {
            if (capability.getTransport().ordinal() >= 3) {
                returnCode = capability.getTransport();
                break;
            }
        }
        return returnCode;
    }

    public Capability.Transport satelliteMessagingTransport(Terminal terminal) {
        ArrayList<Capability> codes = transportCodesAvailableForMessage(terminal);
        Capability.Transport returnCode = null;
        for (Capability capability : codes) {
            if (capability.getTransport().ordinal() < 3) {
                returnCode = capability.getTransport();
                break;
            }
        }
        return returnCode;
    }

    /**
     * Stops at the first SND_TEXT capability and returns the terminal's messaging right; without
     * such a capability the answer is false whatever the rights say. canPoll and canConfigure
     * follow the same pattern.
     */
    public boolean canMessage(Terminal terminal) {
        if (terminal != null && terminal.getScript() != null) {
            for (Capability capability : terminal.getScript().getCapabilities()) {
                if (capability.getCode() == Capability.Code.SND_TEXT) {
                    // Rights are read only after a matching capability is found, so getRights is
                    // not consulted for terminals without messaging.
                    return terminal.getRights().isCanSendMessage();
                }
            }
        }
        return false;
    }

    public boolean canPoll(Terminal terminal) {
        if (terminal != null && terminal.getScript() != null) {
            for (Capability capability : terminal.getScript().getCapabilities()) {
                if (capability.getCode() == Capability.Code.CUR_POS) {
                    return terminal.getRights().isCanPoll();
                }
            }
        }
        return false;
    }

    public boolean canConfigure(Terminal terminal) {
        if (terminal != null && terminal.getScript() != null) {
            for (Capability capability : terminal.getScript().getCapabilities()) {
                // Any one of the three rate-change codes is enough to offer configuration.
                if (capability.getCode() == Capability.Code.CHANGE_DS_RT || capability.getCode() == Capability.Code.CHANGE_SLW_RT || capability.getCode() == Capability.Code.CHANGE_STD_RT) {
                    return terminal.getRights().isCanConfigure();
                }
            }
        }
        return false;
    }

    /**
     * True only when the SND_TEXT transports include at least one of the three constants counted
     * as cell and one of the three counted as satellite. For example, CELL_SMS with IRDM_SBD gives
     * true, while CELL_SMS with CELL_3G gives false. Transports not named in the switch count for
     * neither side.
     */
    public boolean cellAndSatAvailableForMessaging(Terminal terminal) {
        if (terminal != null && terminal.getScript() != null) {
            ArrayList<Capability> capabilities = terminal.getScript().getCapabilities();
            ArrayList<Capability.Transport> codes = new ArrayList<Capability.Transport>();

            for (Capability capability : capabilities) {
                if (capability.getCode() == Capability.Code.SND_TEXT) {
                    codes.add(capability.getTransport());
                }
            }

            boolean cellAvailable = false;
            boolean satAvailable = false;

            for (Capability.Transport code : codes) {
                switch (code) {
                    case CELL_SMS:
                    case CELL_GPRS:
                    case CELL_3G:
                        cellAvailable = true;
                        break;
                    case IRDM_SBD:
                    case IRDM_SMS:
                    case IMST_LBD:
                        satAvailable = true;
                        break;
                }
            }
            return cellAvailable && satAvailable;
        }
        return false;
    }

    public Terminal getAssetOptionsTerminal() {
        return mTerminal;
    }

    /**
     * Returns the current flag, including any change made through onAssetTrailDisplayedChanged
     * since launch.
     */
    public boolean ismAssetTrailDisplayed() {
        return mAssetTrailDisplayed;
    }

    @Override
    public void onAssetTrailDisplayedChanged(boolean displayed) {
        // Marks the value as changed even if displayed equals the current value, so any call leads
        // to RESULT_OK.
        mAssetTrailDisplayed = displayed;
        mAssetTrailValueChanged = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the window closes the activity
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()){
            // Closing by an outside touch returns the same result as the done button.
            setResultAndFinish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void sendMessage(Terminal destinationTerminal, String message, Capability.Transport transport) {
        // Shows a progress dialog, then sends through the client; both outcomes dismiss the
        // progress dialog before showing a success or error dialog, and the Error value is not
        // used. pollTerminal and the rate setters follow the same pattern.
        TrackPlusClient trackPlusClient = getTpClient();

        // Enable the progress dialog
        showProgress(getString(R.string.dialogs_sendMessage_title), getString(R.string.dialogs_sendMessage_content));
        // Registers the success and failure callbacks on the returned promise; this method returns
        // at once without waiting for the send.
        trackPlusClient.sendTextMessageToTerminal(destinationTerminal, message, transport).then(new DoneCallback<Void>() {
            @Override
            public void onDone(Void message) {
                System.out.println("Sent Message!");
                dismissProgress();
                showMessageDialog(getString(R.string.dialogs_sendMessage_success_title), getString(R.string.dialogs_sendMessage_success_content));
            }
        }).fail(new FailCallback<com.mivilio.api.Error>() {
            @Override
            public void onFail(com.mivilio.api.Error result) {
                System.out.println("Failed to send Message!");
                dismissProgress();
                showErrorDialog(getString(R.string.dialogs_sendMessage_error_title), getString(R.string.dialogs_sendMessage_error_content));
            }
        });
    }


    @Override
    public void pollTerminal(Terminal destinationTerminal, Capability.Transport transport) {
        // Asks the client to poll the terminal over the given transport; the outcome dialogs use
        // the poll strings.
        TrackPlusClient trackPlusClient = getTpClient();

        // Enable the progress dialog
        showProgress(getString(R.string.dialogs_pollTerminal_title), getString(R.string.dialogs_pollTerminal_content));
        trackPlusClient.pollTerminal(destinationTerminal, transport).then(new DoneCallback<Void>() {
            @Override
            public void onDone(Void message) {
                System.out.println("Poll complete!");
                dismissProgress();
                showMessageDialog(getString(R.string.dialogs_pollTerminal_success_title), getString(R.string.dialogs_pollTerminal_success_content));

            }
        }).fail(new FailCallback<com.mivilio.api.Error>() {
            @Override
            public void onFail(com.mivilio.api.Error result) {
                System.out.println("Poll Failed!");
                dismissProgress();
                showErrorDialog(getString(R.string.dialogs_pollTerminal_error_title), getString(R.string.dialogs_pollTerminal_error_content));

            }
        });
    }

    @Override
    public void setNormalPollRate(Terminal destinationTerminal, int normalPollRate, Capability.Transport transport) {
        TrackPlusClient trackPlusClient = getTpClient();

        // Enable the progress dialog
        showProgress(getString(R.string.dialogs_config_title), getString(R.string.dialogs_config_content));
        // The rate goes to the client as given, with no range check here. Normal, slow and
        // distress rates use separate client calls.
        trackPlusClient.configureStandardRate(destinationTerminal, normalPollRate, transport).then(new DoneCallback<Void>() {
            @Override
            public void onDone(Void message) {
                System.out.println("Set normal poll rate");
                dismissProgress();
                showMessageDialog(getString(R.string.dialogs_config_success_title), getString(R.string.dialogs_config_success_content));
            }
        }).fail(new FailCallback<com.mivilio.api.Error>() {
            @Override
            public void onFail(com.mivilio.api.Error result) {
                System.out.println("Failed to set poll rate");
                dismissProgress();
                showErrorDialog(getString(R.string.dialogs_config_error_title), getString(R.string.dialogs_config_error_content));
            }
        });
    }

    @Override
    public void setSlowPollRate(Terminal destinationTerminal, int slowPollRate, Capability.Transport transport) {
        TrackPlusClient trackPlusClient = getTpClient();

        // Enable the progress dialog
        showProgress(getString(R.string.dialogs_config_title), getString(R.string.dialogs_config_content));

        trackPlusClient.configureSlowRate(destinationTerminal, slowPollRate, transport).then(new DoneCallback<Void>() {
            @Override
            public void onDone(Void message) {
                System.out.println("Set slow poll rate");
                dismissProgress();
                showMessageDialog(getString(R.string.dialogs_config_success_title), getString(R.string.dialogs_config_success_content));
            }
        }).fail(new FailCallback<com.mivilio.api.Error>() {
            @Override
            public void onFail(com.mivilio.api.Error result) {
                System.out.println("Failed to set poll rate");
                dismissProgress();
                showErrorDialog(getString(R.string.dialogs_config_error_title), getString(R.string.dialogs_config_error_content));
            }
        });
    }

    @Override
    public void setDistressPollRate(Terminal destinationTerminal, int distressPollRate, Capability.Transport transport) {
        TrackPlusClient trackPlusClient = getTpClient();

        // Enable the progress dialog
        showProgress(getString(R.string.dialogs_config_title), getString(R.string.dialogs_config_content));

        trackPlusClient.configureDistressRate(destinationTerminal, distressPollRate, transport).then(new DoneCallback<Void>() {
            @Override
            public void onDone(Void message) {
                System.out.println("Set distress poll rate");
                dismissProgress();
                showMessageDialog(getString(R.string.dialogs_config_success_title), getString(R.string.dialogs_config_success_content));
            }
        }).fail(new FailCallback<com.mivilio.api.Error>() {
            @Override
            public void onFail(com.mivilio.api.Error result) {
                System.out.println("Failed to set poll rate");
                dismissProgress();
                showErrorDialog(getString(R.string.dialogs_config_error_title), getString(R.string.dialogs_config_error_content));
            }
        });
    }

}
