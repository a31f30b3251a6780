/*
 * Formats an Android Location's latitude and longitude as text in four styles, chosen by
 * getLocationStringForUnit. Each style takes the absolute value of a coordinate, splits it into
 * whole degrees and a fraction, and appends a localized hemisphere label chosen from the sign, so
 * no output carries a minus sign.
 */
package com.mivilio.android.model;

import android.content.Context;
import android.location.Location;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.enums.LocationUnit;

import java.text.DecimalFormat;

public class TPLocation
{

	private Location location;

	public TPLocation(Location clLocation)
	{
		this.location = clLocation;
	}
	
	/**
	 * A latitude of exactly 0 gets the north label; likewise getEastWestString gives a longitude
	 * of 0 the east label.
	 */
	private String getNorthSouthString(Location location)
	{
		Context context = TPApplication.getContext();
		
		return location.getLatitude() < 0 ?
			context.getString(R.string.location_south) :
			context.getString(R.string.location_north);
	}
	
	private String getEastWestString(Location location)
	{
		Context context = TPApplication.getContext();
		return location.getLongitude() < 0 ?
			context.getString(R.string.location_west) :
			context.getString(R.string.location_east);
	}
	
	/**
	 * Callers pass absolute values, so the result lies in [0, 1); on a negative input Java's %
	 * keeps the sign.
	 */
	private double getFractionalPart(double value)
	{
		return value % 1;
	}
	
	private double convertToMinutes(double value)
	{
		return getFractionalPart(value) * 60;
	}
	
	private double convertToSeconds(double value)
	{
		// Seconds come from the fraction left over after the minutes: for 12.515625 the minutes
		// are 30.9375 and the seconds 0.9375 × 60 = 56.25.
		return getFractionalPart(convertToMinutes(value)) * 60;
	}
	
	public String getDegreesDecimalMinutesHemisphere()
	{
		// Latitude
		double latitude = location.getLatitude();
		String northSouthString = getNorthSouthString(location);
		latitude = Math.abs(latitude);
		double latitudeMinutes = convertToMinutes(latitude);
		// Longitude
		double longitude = location.getLongitude();
		String eastWestString = getEastWestString(location);
		longitude = Math.abs(longitude);
		double longitudeMinutes = convertToMinutes(longitude);
		
		DecimalFormat format = new DecimalFormat("#.##");
		// For a latitude of 12.515625 this prints 12°, then the minutes 30.9375 rounded to two
		// decimals as 30.94, then the north label.
		String __latitude = (int) latitude + "° " + 
							format.format(latitudeMinutes) + "' " + 
							northSouthString;
		String __longitude = (int) longitude + "° " + 
							format.format(longitudeMinutes) + "' " + 
							eastWestString;
		
		return __latitude + ", " + __longitude;
	}
	
	public String getDegreesDecimalSecondsHemisphere()
	{
		// Latitude
		double latitude = location.getLatitude();
		String northSouthString = getNorthSouthString(location);
		latitude = Math.abs(latitude);
		// The int casts truncate the degrees, minutes and seconds, so 12.515625 becomes 12° 30'
		// 56".
		int latitudeMinutes = (int) convertToMinutes(latitude);
		int latitudeSeconds = (int) convertToSeconds(latitude);
		// Longitude
		double longitude = location.getLongitude();
		String eastWestString = getEastWestString(location);
		longitude = Math.abs(longitude);
		int longitudeMinutes = (int) convertToMinutes(longitude);
		int longitudeSeconds = (int) convertToSeconds(longitude);
		
		// Every value is rounded down
		String __latitude = (int) latitude + "° " + 
							latitudeMinutes + "' " + 
							latitudeSeconds + "\"" + 
							northSouthString;
		String __longitude = (int) longitude + "° " + 
				longitudeMinutes + "' " +
				longitudeSeconds + "\"" +
				eastWestString;
		
		return __latitude + ", " + __longitude;
		
	}
	
	public String getSignedDecimalDegrees()
	{
		double latitude = location.getLatitude();
		String northSouthString = getNorthSouthString(location);
		latitude = Math.abs(latitude);
		
		double longitude = location.getLongitude();
		String eastWestString = getEastWestString(location);
		longitude = Math.abs(longitude);
		
		// Shows the absolute decimal degrees to at most four decimals, with the hemisphere label
		// standing in for the sign.
		DecimalFormat format = new DecimalFormat("#.####");
		String __latitude = format.format(latitude) + "° " + northSouthString;
		String __longitude = format.format(longitude) + "° " + eastWestString;
		
		return __latitude + ", " + __longitude;
	}
	
	public String getSignedDegreesDecimal()
	{
		double latitude = location.getLatitude();
		String northSouthString = getNorthSouthString(location);
		latitude = Math.abs(latitude);
		// Only the fraction after the whole degrees is formatted, so the integer part is printed
		// once, in front of it.
		double latitudeFraction = getFractionalPart(latitude);
		
		double longitude = location.getLongitude();
		String eastWestString = getEastWestString(location);
		longitude = Math.abs(longitude);
		double longitudeFraction = getFractionalPart(longitude);
		
		DecimalFormat format = new DecimalFormat("#.####");
		
		String __latitude = (int) latitude + " " + 
							format.format(latitudeFraction) + "° " + 
							northSouthString;
		String __longitude = (int) longitude + " " + 
				format.format(longitudeFraction) + "° " + 
				eastWestString;
		
		return __latitude + ", " + __longitude;
	}
	
	/**
	 * Returns null for a unit with no case here.
	 */
	public String getLocationStringForUnit(LocationUnit locationUnit)
	{
		switch (locationUnit) {
		case kLocationUnitDegreeDecimal:
			return getDegreesDecimalMinutesHemisphere();
		case kLocationUnitDegreeMinute:
			return getDegreesDecimalSecondsHemisphere();
		case kLocationUnitSignedDecimal:
			return getSignedDecimalDegrees();
		case kLocationUnitSignedDegrees:
			return getSignedDegreesDecimal();
		default:
			return null;
		}
	}
	
}
