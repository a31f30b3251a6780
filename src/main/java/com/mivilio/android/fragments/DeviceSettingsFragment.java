/*
 * Builds a three-row list of poll-rate settings (normal, slow, distress) for the host activity's
 * terminal, and opens a poll-rate picker for the row the user taps. getSettings asks
 * AssetOptionsActivity for each mode's default transport and marks a row enabled only when that
 * transport exists and the terminal's rights allow configuration. onItemClick hands the tapped
 * row's mode and transport to a new PollRatePickerFragment. pushFragment then swaps that picker
 * into the parent container saved by onCreateView, so a click only works after the view has been
 * created.
 */
package com.mivilio.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.activities.AssetOptionsActivity;
import com.mivilio.android.adapters.PollRateListAdapter;
import com.mivilio.api.Capability;

import java.util.ArrayList;

public class DeviceSettingsFragment extends BaseAssetOptionsFragment implements  ListView.OnItemClickListener
{
    public DeviceSettingsFragment()
    {
        super();
    }
    private TPApplication mTPApplication = null;
    /**
     * Parent view group passed to onCreateView; pushFragment replaces whatever that container
     * holds by its id.
     */
    private ViewGroup mContainer = null;

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflator.inflate(R.layout.fragment_change_settings, container, false);

        // The title bar is outside this fragment's own layout, so it is looked up from the
        // container's root view; the null check lets this fragment sit in layouts without that
        // bar.
        TextView titleTextView = (TextView)container.getRootView().findViewById(R.id.asset_options_title_bar_text);
        if(titleTextView != null) titleTextView.setText(R.string.assetOptionsDeviceSettingsTitle);

        mContainer = container;
        mTPApplication = (TPApplication) getActivity().getApplication();
        // Must be set before getSettings, which reads this terminal's rights and default
        // transports.
        mTerminal = getActivityTerminal();

        DeviceSettingItem[] settings = getSettings();

        PollRateListAdapter adapter = new PollRateListAdapter(getContext(), R.layout.asset_options_listview, settings);
        ListView listView = (ListView)rootView.findViewById(R.id.changeSettingsListView);
        listView.setAdapter(adapter);
        listView.setClickable(true);
        listView.setOnItemClickListener(this);

        return rootView;
    }

    /**
     * Returns null when the host is not an AssetOptionsActivity. Otherwise it returns exactly
     * three items in the fixed order normal, slow, distress, and that order is the list position
     * onItemClick reads back.
     */
    private DeviceSettingItem[] getSettings()
    {
        DeviceSettingItem[] settings = null;
        FragmentActivity activity = getActivity();
        if(!(activity instanceof AssetOptionsActivity))
        {
            return null;
        }

        AssetOptionsActivity activitySettings = (AssetOptionsActivity)activity;
        ArrayList<DeviceSettingItem> settingsList = new ArrayList<DeviceSettingItem>();
        DeviceSettingItem setting = new DeviceSettingItem();
        setting.title = getString(R.string.changeSettings_normal);
        setting.pollMode = PollRatePickerFragment.PollMode.pollModeNormal;
        setting.transport = activitySettings.defaultConfigNormalTransport(mTerminal);
        // Example: if the terminal can be configured but no slow transport is found, the slow row
        // gets a null transport and is disabled.
        setting.enabled = (setting.transport != null && mTerminal.getRights().isCanConfigure());
        settingsList.add(setting);
        setting = new DeviceSettingItem();
        setting.title = getString(R.string.changeSettings_slow);
        setting.pollMode = PollRatePickerFragment.PollMode.pollModeSlow;
        setting.transport = activitySettings.defaultConfigSlowTransport(mTerminal);
        setting.enabled = (setting.transport != null && mTerminal.getRights().isCanConfigure());
        settingsList.add(setting);
        setting = new DeviceSettingItem();
        setting.title = getString(R.string.changeSettings_distress);
        setting.pollMode = PollRatePickerFragment.PollMode.pollModeDistress;
        setting.transport = activitySettings.defaultConfigDistressTransport(mTerminal);
        setting.enabled = (setting.transport != null && mTerminal.getRights().isCanConfigure());
        settingsList.add(setting);

        settings = settingsList.toArray(new DeviceSettingItem[settingsList.size()]);

        return settings;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        PollRateListAdapter adapter = (PollRateListAdapter)parent.getAdapter();
        // The item at the tapped position carries the mode and transport shown in that row, so the
        // picker is configured to match.
        DeviceSettingItem settingItem = (DeviceSettingItem)adapter.getItem(position);
        PollRatePickerFragment pollRateFragment = new PollRatePickerFragment();
        pollRateFragment.setTransport(settingItem.transport);
        pollRateFragment.setPollMode(settingItem.pollMode);
        pushFragment(pollRateFragment, null);

    }

    private void pushFragment(Fragment fragment, String fragId)
    {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // enter and exit animate forward navigation, while popEnter and popExit reverse the slide
        // when the back stack is popped.
        final int enter =  R.anim.slide_in_from_right, exit =  R.anim.slide_out_to_left, popEnter =  R.anim.slide_in_from_left, popExit =  R.anim.slide_out_to_right;
        ft.setCustomAnimations(enter, exit, popEnter, popExit);
        // The back stack entry lets back navigation bring this list back; fragId is null here, so
        // the entry has no name.
        ft.addToBackStack(fragId);
        // The picker takes this fragment's place inside the same parent container.
        ft.replace(mContainer.getId(), fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }


    /**
     * A non-static inner class, so each row item holds a reference to this fragment; it carries
     * the data each row needs and the values onItemClick passes on.
     */
    public class DeviceSettingItem
    {
        public String title;
        public PollRatePickerFragment.PollMode pollMode;
        public Capability.Transport transport;
        public boolean enabled;
    }

}
