/*
 * Lists the actions available for the terminal chosen in the host AssetOptionsActivity, plus a
 * switch controlling whether its trail is shown. On view creation it reads the terminal and its
 * capability flags from that activity and turns them into AssetOptionsTool rows. It sizes the list
 * to fit every row. A tap on an enabled row gives its fragment the preset transport and swaps it
 * into the same container with slide animations and a back stack entry. Changes to the switch go
 * to a host implementing AssetOptionsFragmentListener. The casts require the host to be an
 * AssetOptionsActivity.
 */
package com.mivilio.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mivilio.android.R;
import com.mivilio.android.activities.AssetOptionsActivity;
import com.mivilio.android.adapters.AvailableToolsListAdapter;
import com.mivilio.api.Capability;
import com.mivilio.api.Terminal;

import java.util.ArrayList;
import java.util.List;

public class AssetOptionsFragment extends Fragment implements AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener
{
	// flags
	private boolean mCanMessage = false;
	/**
	 * The flags are filled in onCreateView before getToolArray runs, which reads them to decide
	 * which rows appear and which are enabled.
	 */
	private boolean mCanPoll = false;
	private boolean mCanConfigure = false;
	private boolean mCellAndSatAvailable = false;

	/**
	 * Kept so onItemClick can replace this fragment inside the same container id.
	 */
	ViewGroup mContainer;
	private Terminal mTerminal = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_asset_options, container, false);
		
		mContainer = container;
		
		// set parent title bar text
		TextView titleBarTV = container.getRootView().findViewById(R.id.asset_options_title_bar_text);
		if (titleBarTV != null)
		{
			titleBarTV.setText(R.string.assetOptionsTitle);
		}
		
		AssetOptionsActivity activity = (AssetOptionsActivity)getActivity();
		mTerminal = activity.getAssetOptionsTerminal();

		mCanMessage = activity.canMessage(mTerminal);
		mCanPoll = activity.canPoll(mTerminal);
		mCanConfigure = activity.canConfigure(mTerminal);

		mCellAndSatAvailable = activity.cellAndSatAvailableForMessaging(mTerminal);

		AssetOptionsTool[] tools = getToolArray();

		// set up the trail switch
		SwitchCompat swc = v.findViewById(R.id.asset_show_trail);
		// The initial state is set before the listener is attached, so restoring it does not
		// trigger onCheckedChanged.
		swc.setChecked(((AssetOptionsActivity)getActivity()).ismAssetTrailDisplayed());
		swc.setOnCheckedChangeListener(this);

		// create our custom array adapter
		AvailableToolsListAdapter listAdapter
			= new AvailableToolsListAdapter(getContext(), R.layout.asset_options_listview, tools);

		ListView listView = v.findViewById(R.id.asset_options_available_tools);

		// size the list view to fit all of its items
		int totalHeight = 0;
		int count = listAdapter.getCount();
		for (int i = 0; i < count; i++)
		{
			View listItem = listAdapter.getView(i, null, listView);
			listItem.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		// With count - 1 dividers between rows, four rows of 48 px and a 1 px divider give 192 + 3
		// = 195 px.
		int dividerHeight = listView.getDividerHeight() * (count - 1);
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + dividerHeight;
		listView.setLayoutParams(params);
		listView.requestLayout();

		listView.setAdapter(listAdapter);
		
		// events
		listView.setClickable(true);
		listView.setOnItemClickListener(this);

		return v;
	}

	/**
	 * One row of the action list. fragment is the screen to open, and transport is the route
	 * preset on it, where null leaves the fragment's own default. enabled decides whether a tap
	 * opens it.
	 */
	public class AssetOptionsTool
	{
		public String title;
		public Fragment fragment;
		public Capability.Transport transport;
		public boolean enabled;
	}

	/**
	 * Rows always come in this order: either cellular then satellite messaging, or one default
	 * messaging row, followed by position request and then device settings. That gives four or
	 * three rows. Every call creates new fragment instances.
	 */
	private AssetOptionsTool[] getToolArray()
	{
		List<AssetOptionsTool> tools = new ArrayList<>();
		AssetOptionsActivity activity = (AssetOptionsActivity)getActivity();

		if (mCellAndSatAvailable)
		{
			AssetOptionsTool cellMessage = new AssetOptionsTool();
			cellMessage.title = getString(R.string.assetOptions_listTitle_sendMessage_cell);
			cellMessage.fragment = new SendMessageFragment();
			cellMessage.enabled = mCanMessage;
			cellMessage.transport = activity.cellularMessagingTransport(mTerminal);

			tools.add(cellMessage);

			AssetOptionsTool satMessage = new AssetOptionsTool();
			satMessage.title = getString(R.string.assetOptions_listTitle_sendMessage_sat);
			satMessage.fragment = new SendMessageFragment();
			satMessage.enabled = mCanMessage;
			satMessage.transport = activity.satelliteMessagingTransport(mTerminal);

			tools.add(satMessage);
		}
		else
		{
			AssetOptionsTool normalMessage = new AssetOptionsTool();
			normalMessage.title = getString(R.string.assetOptions_listTitle_sendMessage);
			normalMessage.fragment = new SendMessageFragment();
			normalMessage.enabled = mCanMessage;
			normalMessage.transport = activity.defaultMessagingTransport(mTerminal);

			tools.add(normalMessage);
		}

		AssetOptionsTool poll = new AssetOptionsTool();
		poll.title = getString(R.string.assetOptions_listTitle_requestPosition);
		poll.fragment = new RequestPositionFragment();
		poll.enabled = mCanPoll;
		poll.transport = activity.defaultPollingTransport(mTerminal);

		tools.add(poll);

		AssetOptionsTool configure = new AssetOptionsTool();
		configure.title = getString(R.string.assetOptions_listTitle_changeDeviceSettings);
		configure.fragment = new DeviceSettingsFragment();
		configure.enabled = mCanConfigure;
		// No transport means onItemClick skips setTransport for device settings.
		configure.transport = null;

		tools.add(configure);

		return tools.toArray(new AssetOptionsTool[tools.size()]);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		AvailableToolsListAdapter adapter = (AvailableToolsListAdapter) parent.getAdapter();

		AssetOptionsTool tool = (AssetOptionsTool) adapter.getItem(position);

		Fragment f = tool.fragment;
		Capability.Transport t = tool.transport;

		// This cast runs before the enabled check, so every tool fragment must be a
		// BaseAssetOptionsFragment.
		BaseAssetOptionsFragment frag = (BaseAssetOptionsFragment) f;

		if (tool.enabled && f != null)
		{
			// set the initially selected transport
			if (t != null)
			{
				// The transport is set before the transaction, so the fragment already has it when
				// its view is created.
				frag.setTransport(t);
			}

			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// custom animations for the transition
			transaction.setCustomAnimations(R.anim.slide_in_from_right,
											R.anim.slide_out_to_left,
											R.anim.slide_in_from_left,
											R.anim.slide_out_to_right);
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			// The last two animations play when the back stack pops. addToBackStack lets Back
			// return to this list.
			transaction.replace(mContainer.getId(), f).addToBackStack(null).commit();
		}
	}

	/* SETTING SWITCH LISTENER */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The change is dropped when the host does not implement the listener.
		FragmentActivity a = getActivity();
		if (a instanceof AssetOptionsFragmentListener)
		{
			((AssetOptionsFragmentListener)a).onAssetTrailDisplayedChanged(isChecked);
		}
	}

	public interface AssetOptionsFragmentListener {
        void onAssetTrailDisplayedChanged(boolean isDisplayed);
    }
}
