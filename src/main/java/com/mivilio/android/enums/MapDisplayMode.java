/*
 * Defines the map styles the user can pick, each with a localized title read from resources when
 * the enum loads. toString returns the title, and fromString maps a title back to its constant,
 * ignoring case. Null or unmatched input gives the standard style. getTitles builds the title list
 * once, in declaration order, and returns the same cached array afterwards.
 */
package com.mivilio.android.enums;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;

public enum MapDisplayMode
{
	kDisplayModeStandard (R.string.mapDisplayMode_unitTitle_standard),
	kDisplayModeHybrid (R.string.mapDisplayMode_unitTitle_hybrid),
	kDisplayModeSatellite (R.string.mapDisplayMode_unitTitle_satellite);

	private static String[] titles;
	private String text;

	private MapDisplayMode(int title)
	{
		this.text = TPApplication.getContext().getString(title);
	}

	public String toString()
	{
		return this.text;
	}

	public static MapDisplayMode defaultMode()
	{
		return kDisplayModeStandard;
	}

	public static MapDisplayMode fromString(String text)
	{
		if (text == null) return MapDisplayMode.defaultMode();
		for (MapDisplayMode b : MapDisplayMode.values())
		{
			if (b.text.equalsIgnoreCase(text))
			{
				return b;
			}
		}

		return MapDisplayMode.defaultMode();
	}

	public static String[] getTitles()
	{
		if (MapDisplayMode.titles != null) return MapDisplayMode.titles;

		MapDisplayMode[] values = MapDisplayMode.values();
		MapDisplayMode.titles = new String[values.length];
		for (int i = 0; i < values.length; ++i)
			MapDisplayMode.titles[i] = values[i].toString();
		return MapDisplayMode.titles;
	}
}
