/*
 * Defines the coordinate display formats the user can pick, each with a localized title read once
 * when the enum loads. toString returns that title, and fromString matches it ignoring case. Null
 * or unknown text falls back to degrees and minutes. getTitles caches the titles in declaration
 * order and returns the shared array.
 */
package com.mivilio.android.enums;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;

public enum LocationUnit
{
	kLocationUnitDegreeDecimal (R.string.location_unitTitle_degreesDecimal),
	kLocationUnitDegreeMinute (R.string.location_unitTitle_degreesMinutes),
	kLocationUnitSignedDecimal (R.string.location_unitTitle_signedDecimal),
	kLocationUnitSignedDegrees (R.string.location_unitTitle_signedDegrees);

	private static String[] titles;
	private String text;

	private LocationUnit(int title)
	{
		this.text = TPApplication.getContext().getString(title);
	}

	public String toString()
	{
		return this.text;
	}

	public static LocationUnit fromString(String text)
	{
		if (text == null) return defaultValue();
		for (LocationUnit b : LocationUnit.values())
		{
			if (b.text.equalsIgnoreCase(text))
			{
				return b;
			}
		}

		return defaultValue();
	}

	public static LocationUnit defaultValue()
	{
		return kLocationUnitDegreeMinute;
	}

	public static String[] getTitles()
	{
		// The titles are resolved only once, so a later change of locale does not alter what this
		// array or toString report.
		if (LocationUnit.titles != null) return LocationUnit.titles;

		LocationUnit[] values = LocationUnit.values();
		LocationUnit.titles = new String[values.length];
		for (int i = 0; i < values.length; ++i)
			LocationUnit.titles[i] = values[i].toString();
		return LocationUnit.titles;
	}
}
