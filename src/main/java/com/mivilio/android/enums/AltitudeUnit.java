/*
 * Defines the altitude units the user can pick. Each unit's localized title is read from string
 * resources when the enum first loads, so the application context must already exist by then. That
 * title is what toString returns and the key fromString matches, ignoring case. Null or unmatched
 * text falls back to feet.
 */
package com.mivilio.android.enums;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;

public enum AltitudeUnit
{
	kAltitudeUnitsFeet (R.string.altitude_unitTitle_feet),
	kAltitudeUnitsMeters (R.string.altitude_unitTitle_meters),
	kAltitudeUnitKilometers (R.string.altitude_unitTitle_kilometers),
	kAltitudeUnitsMiles (R.string.altitude_unitTitle_miles),
	kAltitudeUnitsNauticalMiles (R.string.altitude_unitTitle_nauticalMiles);

	private static String[] titles;
	private String text;

	private AltitudeUnit(int title)
	{
		this.text = TPApplication.getContext().getString(title);
	}

	public String toString()
	{
		return this.text;
	}

	public static AltitudeUnit fromString(String text)
	{
		if (text == null) return defaultValue();
		for (AltitudeUnit b : AltitudeUnit.values())
		{
			if (b.text.equalsIgnoreCase(text))
			{
				return b;
			}
		}

		return defaultValue();
	}

	public static AltitudeUnit defaultValue()
	{
		return kAltitudeUnitsFeet;
	}

	public static String[] getTitles()
	{
		// The titles are built once, in declaration order, and the same array is returned on every
		// later call. A caller that changes it changes what every later caller sees.
		if (AltitudeUnit.titles != null) return AltitudeUnit.titles;

		AltitudeUnit[] values = AltitudeUnit.values();
		AltitudeUnit.titles = new String[values.length];
		for (int i = 0; i < values.length; ++i)
			AltitudeUnit.titles[i] = values[i].toString();
		return AltitudeUnit.titles;
	}
}
