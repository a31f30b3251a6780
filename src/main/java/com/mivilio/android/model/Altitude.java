/*
 * Holds an altitude as one value in meters, converting from the given unit when constructed and
 * back to any unit when read, so the stored value never depends on the input unit. The per-unit
 * string methods join a converted value, formatted to at most three decimals, with a localized
 * unit label from the application's resources, and getAltitudeStringInUnit picks one of them by
 * unit.
 */
package com.mivilio.android.model;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.enums.AltitudeUnit;

import java.text.DecimalFormat;

public class Altitude
{
	/**
	 * Each factor is the number of meters in one unit; the constructor multiplies by it and each
	 * getter divides by it.
	 */
	private static final double kAltitudeMilesToMeters = 1609.34;
	private static final double kAltitudeNauticalMilesToMeters = 1852.0;
	private static final double kAltitudeKilometersToMeters = 1000.0;
	private static final double kAltitudeFeetToMeters = 0.3048;
	
	private double altitudeInMeters = 0;

	/**
	 * Converting 1000 feet stores 304.8 meters, and getAltitudeInFeet then returns 1000 again, up
	 * to floating-point rounding. A unit with no case here falls to default and leaves the
	 * altitude at 0.
	 */
	public Altitude(double altitude, AltitudeUnit altitudeUnit)
	{
		switch (altitudeUnit)
		{
		case kAltitudeUnitsMeters:
			this.altitudeInMeters = altitude;
			break;
		case kAltitudeUnitsFeet:
			this.altitudeInMeters = altitude * kAltitudeFeetToMeters;
			break;
		case kAltitudeUnitKilometers:
			this.altitudeInMeters = altitude * kAltitudeKilometersToMeters;
			break;
		case kAltitudeUnitsMiles:
			this.altitudeInMeters = altitude * kAltitudeMilesToMeters;
			break;
		case kAltitudeUnitsNauticalMiles:
			this.altitudeInMeters = altitude * kAltitudeNauticalMilesToMeters;
			break;
		default:
			break;
		}
	}
	
	public double getAltitudeInMeters()
	{
		return altitudeInMeters;
	}
	
	public double getAltitudeInKilometers()
	{
		return altitudeInMeters / kAltitudeKilometersToMeters;
	}
	
	public double getAltitudeInMiles()
	{
		return altitudeInMeters / kAltitudeMilesToMeters;
	}
	
	public double getAltitudeInFeet()
	{
		return altitudeInMeters / kAltitudeFeetToMeters;
	}

	public double getAltitudeInNauticalMiles()
	{
		return altitudeInMeters / kAltitudeNauticalMilesToMeters;
	}
	
	/**
	 * DecimalFormat rounds half-even to at most three decimals and drops trailing zeros, using the
	 * default locale's separators, so 1.23456 becomes 1.235.
	 */
	private String formatAltitudeValue(Double value)
	{
		return new DecimalFormat("#.###").format(value);
	}
	
	private String getAltitudeStringInFeet()
	{
		return formatAltitudeValue(getAltitudeInFeet()) + " " + TPApplication.getContext().getString(R.string.altitude_unit_feet);
	}
	
	private String getAltitudeStringInKilometers()
	{
		return formatAltitudeValue(getAltitudeInKilometers()) + " " + TPApplication.getContext().getString(R.string.altitude_unit_kilometers);
	}
	
	private String getAltitudeStringInMeters()
	{
		return formatAltitudeValue(getAltitudeInMeters()) + " " + TPApplication.getContext().getString(R.string.altitude_unit_meters);
	}
	
	private String getAltitudeStringInMiles()
	{
		return formatAltitudeValue(getAltitudeInMiles()) + " " + TPApplication.getContext().getString(R.string.altitude_unit_miles);
	}
	
	private String getAltitudeStringInNauticalMiles()
	{
		return formatAltitudeValue(getAltitudeInNauticalMiles()) + " " + TPApplication.getContext().getString(R.string.altitude_unit_nauticalMiles);
	}
	
	/**
	 * Returns null for a unit with no case here, so callers must handle a missing string.
	 */
	public String getAltitudeStringInUnit(AltitudeUnit altitudeUnit)
	{
		switch (altitudeUnit) {
		case kAltitudeUnitsMeters:
			return getAltitudeStringInMeters();
		case kAltitudeUnitKilometers:
			return getAltitudeStringInKilometers();
		case kAltitudeUnitsFeet:
			return getAltitudeStringInFeet();
		case kAltitudeUnitsMiles:
			return getAltitudeStringInMiles();
		case kAltitudeUnitsNauticalMiles:
			return getAltitudeStringInNauticalMiles();
		default:
			return null;
		}
	}
	
}
