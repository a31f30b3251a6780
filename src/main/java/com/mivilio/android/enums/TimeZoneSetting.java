/*
 * Defines the two time zone choices, UTC and the device's local zone. Each pairs a localized title
 * with the TimeZone to use. Titles are resolved and zones captured once, when the enum loads.
 * fromString matches titles ignoring case and falls back to local time. getTitles caches the
 * titles in declaration order.
 */
package com.mivilio.android.enums;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;

import java.util.TimeZone;

public enum TimeZoneSetting
{
	kTimeUnitUTC (R.string.timeZoneSetting_unitTitle_utc, TimeZone.getTimeZone("UTC")),
	/**
	 * TimeZone.getDefault is evaluated only during enum initialization, so this constant keeps the
	 * zone that was the default at that moment.
	 */
	kTimeUnitLocal (R.string.timeZoneSetting_unitTitle_local, TimeZone.getDefault());

	private static String[] titles;

	/**
	 * The zone fixed at construction. getTimeZone returns this same object.
	 */
	TimeZone timeZone;
	private String text;

	private TimeZoneSetting(int title, TimeZone timeZone)
	{
		this.timeZone = timeZone;
		this.text = TPApplication.getContext().getString(title);
	}

	public TimeZone getTimeZone()
	{
		return this.timeZone;
	}

	public String toString()
	{
		return this.text;
	}

	public static TimeZoneSetting defaultValue()
	{
		return kTimeUnitLocal;
	}

	public static TimeZoneSetting fromString(String text)
	{
		if (text == null) return defaultValue();
		for (TimeZoneSetting b : TimeZoneSetting.values())
		{
			if (b.text.equalsIgnoreCase(text))
			{
				return b;
			}
		}

		return defaultValue();
	}

	public static String[] getTitles()
	{
		if (TimeZoneSetting.titles != null) return TimeZoneSetting.titles;

		TimeZoneSetting[] values = TimeZoneSetting.values();
		TimeZoneSetting.titles = new String[values.length];
		for (int i = 0; i < values.length; ++i)
			TimeZoneSetting.titles[i] = values[i].toString();
		return TimeZoneSetting.titles;
	}
}
