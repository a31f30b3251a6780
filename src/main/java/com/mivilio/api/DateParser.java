/*
 * Converts between Joda DateTime values and strings of the form MM/dd/yyyy HH:mm:ss, read and
 * printed in UTC; parse returns null for null input.
 */
package com.mivilio.api;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateParser {
	private static final DateTimeFormatter FORMAT = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm:ss").withZoneUTC();
	
	public static DateTime parse(String input) {
		if (input == null)
			return null;
        return DateTime.parse(input, FORMAT).toDateTime();
	}
	
	public static String fromDate(DateTime input) {
		return FORMAT.print(input);
	}
}
