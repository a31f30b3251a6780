/*
 * Base for the screens opened from the asset options list. Each holds the target terminal and the
 * transport that AssetOptionsFragment presets through setTransport before showing it. The terminal
 * can be read from the host activity.
 */
package com.mivilio.android.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mivilio.android.activities.AssetOptionsActivity;
import com.mivilio.api.Capability;
import com.mivilio.api.Terminal;

public class BaseAssetOptionsFragment extends Fragment
{
	protected Terminal mTerminal;
	protected Capability.Transport mTransport;

	/**
	 * Returns null when the fragment is detached or its host is not an AssetOptionsActivity.
	 */
	protected Terminal getActivityTerminal()
	{
		{
			FragmentActivity a = getActivity();
			return a instanceof AssetOptionsActivity? ((AssetOptionsActivity)a).getAssetOptionsTerminal() : null;
		}
	}

	protected void setTransport(Capability.Transport transport)
	{
		this.mTransport = transport;
	}
}
