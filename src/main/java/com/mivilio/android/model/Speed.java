/*
 * Holds a speed in meters per second, converting from knots, miles per hour or kilometers per hour
 * when constructed and dividing by the same factor on read. Each unit string joins the converted
 * value, at most three decimals, with a localized unit label, and getSpeedStringInUnit selects one
 * by unit.
 */
package com.mivilio.android.model;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.enums.SpeedUnit;

import java.text.DecimalFormat;

public class Speed
{
	/**
	 * Each factor is meters per second in one unit of that kind.
	 */
	private static final double kKnotsToMetersPerSecondFactor = 0.514444444;
	private static final double kMilesPHToMetersPerSecondFactor = 0.44704;
	private static final double kKilometersPHToMetersPerSecondFactor = 0.2777777777777778;
	
	private double speedInMetersPerSecond = 0;
	
	/**
	 * 36 km/h times 0.2777… stores 10 m/s, and getSpeedInKnots then gives 10 / 0.514444444, about
	 * 19.438. A unit with no case here falls to default and leaves the speed at 0.
	 */
	public Speed(double speed, SpeedUnit speedUnit)
	{
		switch (speedUnit)
		{
		case kSpeedUnitsMeterPerSecond:
			this.speedInMetersPerSecond = speed;
			break;
		case kSpeedUnitsKnots:
			this.speedInMetersPerSecond = speed * kKnotsToMetersPerSecondFactor;
			break;
		case kSpeedUnitsMilesPerHour:
			this.speedInMetersPerSecond = speed * kMilesPHToMetersPerSecondFactor;
			break;
		case kSpeedUnitsKilometersPerHour:
			this.speedInMetersPerSecond = speed * kKilometersPHToMetersPerSecondFactor;
			break;
		default:
			break;
		}
	}
	
	public double getSpeedInMetersPerSecond()
	{
		return speedInMetersPerSecond;
	}
	
	public double getSpeedInKnots()
	{
		return speedInMetersPerSecond / kKnotsToMetersPerSecondFactor;
	}
	
	public double getSpeedInKilometersPerHour()
	{
		return speedInMetersPerSecond / kKilometersPHToMetersPerSecondFactor;
	}
	
	public double getSpeedInMilesPerHour()
	{
		return speedInMetersPerSecond / kMilesPHToMetersPerSecondFactor;
	}
	
	/**
	 * Rounds half-even to at most three decimals and drops trailing zeros, using the default
	 * locale's separators, so 19.43844 becomes 19.438.
	 */
	private String getValueAsFormattedString(Double value)
	{
		return new DecimalFormat("#.###").format(value);
	}
	
	private String getSpeedStringInKnots()
	{
		return getValueAsFormattedString(getSpeedInKnots()) + " " + TPApplication.getContext().getString(R.string.speed_unit_knots);
	}
	
	private String getSpeedStringInKilometersPerHour()
	{
		return getValueAsFormattedString(getSpeedInKilometersPerHour()) + " " + TPApplication.getContext().getString(R.string.speed_unit_kph);
	}
	
	private String getSpeedStringInMilesPerHour()
	{
		return getValueAsFormattedString(getSpeedInMilesPerHour()) + " " + TPApplication.getContext().getString(R.string.speed_unit_mph);
	}
	
	private String getSpeedStringInMetersPerSecond()
	{
		return getValueAsFormattedString(getSpeedInMetersPerSecond()) + " " + TPApplication.getContext().getString(R.string.speed_unit_mps);
	}
	
	/**
	 * Returns null for a unit with no case here.
	 */
	public String getSpeedStringInUnit(SpeedUnit speedUnit)
	{
		switch (speedUnit) {
		case kSpeedUnitsKnots:
			return getSpeedStringInKnots();
		case kSpeedUnitsMeterPerSecond:
			return getSpeedStringInMetersPerSecond();
		case kSpeedUnitsKilometersPerHour:
			return getSpeedStringInKilometersPerHour();
		case kSpeedUnitsMilesPerHour:
			return getSpeedStringInMilesPerHour();
		default:
			return null;
		}
	}
	
}
