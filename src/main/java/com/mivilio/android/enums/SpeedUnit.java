/*
 * Defines the speed units the user can pick, each with a localized title resolved once when the
 * enum loads. fromString matches that title without regard to case and returns knots for null or
 * unknown text. getTitles caches the titles in declaration order and returns the same array on
 * each call.
 */
package com.mivilio.android.enums;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;

public enum SpeedUnit
{
	kSpeedUnitsKnots (R.string.speedUnit_unitTitle_knots),
	kSpeedUnitsKilometersPerHour (R.string.speedUnit_unitTitle_kph),
	kSpeedUnitsMilesPerHour (R.string.speedUnit_unitTitle_mph),
	kSpeedUnitsMeterPerSecond (R.string.speedUnit_unitTitle_mps);

	private static String[] titles;
	private String text;

	private SpeedUnit(int title)
	{
		this.text = TPApplication.getContext().getString(title);
	}

	public String toString()
	{
		return this.text;
	}

	public static SpeedUnit fromString(String text)
	{
		if (text == null) return defaultValue();
		for (SpeedUnit b : SpeedUnit.values())
		{
			if (b.text.equalsIgnoreCase(text))
			{
				return b;
			}
		}

		return defaultValue();
	}

	public static SpeedUnit defaultValue()
	{
		return kSpeedUnitsKnots;
	}

	public static String[] getTitles()
	{
		if (SpeedUnit.titles != null) return SpeedUnit.titles;

		SpeedUnit[] values = SpeedUnit.values();
		SpeedUnit.titles = new String[values.length];
		for (int i = 0; i < values.length; ++i)
			SpeedUnit.titles[i] = values[i].toString();
		return SpeedUnit.titles;
	}
}
