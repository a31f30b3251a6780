/*
 * Lets the user type a text message for the current terminal and hands it to the hosting activity
 * to send over the base fragment's transport. The maximum length comes from the terminal script's
 * SND_TEXT capability for that transport. When it is found, an input filter caps the text and a
 * counter shows the characters left; otherwise the counter is blank and length is unlimited. The
 * send button forwards the text only if the activity implements SendMessageListener.
 */
package com.mivilio.android.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.api.Capability;
import com.mivilio.api.Terminal;

public class SendMessageFragment extends BaseAssetOptionsFragment implements View.OnClickListener {

    public static final String TERMINAL_ID_KEY = "TERMINAL_ID_KEY";

    private Button mSendMessageButton = null;
    private Button mBackButton = null;
    private EditText mMessageTextField = null;
    private TPApplication mTPApplication = null;
    private Double mMaxLength = null;

    private TextView mCharCountTextView=null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_send_message, container, false);

        mMessageTextField = (EditText) rootView.findViewById(R.id.message_edit_text);
        // The counter is refreshed after every change to the text, whether typed or pasted.
        mMessageTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCharacterCount();
            }
        });
        mSendMessageButton = (Button) rootView.findViewById(R.id.send_message_button);
        mSendMessageButton.setOnClickListener(this);
        mTerminal = getActivityTerminal();

        TextView titleView =  (TextView)container.getRootView().findViewById(R.id.asset_options_title_bar_text);
        if (titleView != null) {
            titleView.setText(R.string.assetOptionsSendMessageTitle);
        }

        mCharCountTextView = (TextView) rootView.findViewById(R.id.remainingCharacterCount);
        // mTerminal must already be set, because the lookup reads its script.
        mMaxLength = maximumLengthMessageForTransport(mTransport);
        if (mMaxLength != null) {
            InputFilter[] fArray = new InputFilter[1];
            // The Double limit is truncated to an int, so 160.0 allows 160 characters.
            fArray[0] = new InputFilter.LengthFilter(mMaxLength.intValue());
            mMessageTextField.setFilters(fArray);
        }
        // Called once here so the full allowance shows before anything is typed.
        updateCharacterCount();
        mTPApplication = (TPApplication) getActivity().getApplication();
        return rootView;


    }

    private void updateCharacterCount() {
        if (mMaxLength == null) {
            mCharCountTextView.setText("");
        } else {
            // With a maximum of 160 and 25 characters entered, the counter shows 135.
            int characterCount = (int) (mMaxLength - mMessageTextField.getText().length());
            mCharCountTextView.setText(String.valueOf(characterCount));
        }
    }

    /**
     * Scans every capability and keeps the max of the last one matching both SND_TEXT and the
     * transport. Returns null when none match.
     */
    private Double maximumLengthMessageForTransport(Capability.Transport transport) {
        Double max = null;
        for (Capability c : mTerminal.getScript().getCapabilities()) {
            if (c.getCode() == Capability.Code.SND_TEXT) {
                if (c.getTransport() == transport) {
                    max = c.getMax();
                }
            }
        }
        return max;
    }

    private void sendMessage(String message) {
        FragmentActivity activity = getActivity();
        // Does nothing when the activity does not implement SendMessageListener.
        if (activity instanceof SendMessageListener) {
            ((SendMessageListener) activity).sendMessage(mTerminal, message, mTransport);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.equals(mSendMessageButton)) {
            // An empty field still sends, as an empty string.
            if (mMessageTextField != null) {
                sendMessage(mMessageTextField.getText().toString());
            }
        } 
    }

    public interface SendMessageListener {
        void sendMessage(Terminal terminal, String message, Capability.Transport transport);
    }
}
