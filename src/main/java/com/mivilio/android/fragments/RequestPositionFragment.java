/*
 * Shows a single button that asks the hosting activity to poll the current terminal for its
 * position over the transport held by the base fragment. onCreateView inflates the layout, sets
 * the shared title bar text and captures the terminal. A click is forwarded only if the activity
 * implements RequestPositionListener.
 */
package com.mivilio.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.api.Capability;
import com.mivilio.api.Terminal;

public class RequestPositionFragment extends BaseAssetOptionsFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_request_position, container, false);
        // The title bar lies outside this fragment's layout, so it is looked up from the
        // container's root view and skipped if absent.
        TextView titleView = (TextView) container.getRootView().findViewById(R.id.asset_options_title_bar_text);
        if (titleView != null) {
            titleView.setText(R.string.assetOptionsRequestPositionTitle);
        }

        mRequestPositionButton = (Button) rootView.findViewById(R.id.request_position_button);
        mRequestPositionButton.setOnClickListener(this);
        mTPApplication = (TPApplication) getActivity().getApplication();
        mTerminal = getActivityTerminal();

        return rootView;

    }

    @Override
    public void onClick(View view) {
        if (view.equals(mRequestPositionButton)) {
            pollTerminal();
        }
    }

    Button mRequestPositionButton = null;
    TPApplication mTPApplication = null;

    private void pollTerminal() {
        FragmentActivity activity = getActivity();
        // Nothing happens when the activity does not implement RequestPositionListener.
        if (activity instanceof RequestPositionListener) {
            ((RequestPositionListener) activity).pollTerminal(mTerminal, mTransport);
        }
    }

    public interface RequestPositionListener {
        void pollTerminal(Terminal terminal, Capability.Transport transport);
    }
}
