/*
 * Decides whether a report's received time falls within one local calendar day, or in most-recent
 * mode accepts every report. The day is held as a half-open range from local midnight to the next
 * local midnight, both stored as UTC instants, and describe() turns the filter into a display
 * title.
 */
package com.mivilio.android.model;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.api.Report;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateFilter
{
	private DateTime filterDate;		// The filter date, truncated to midnight
	private DateTime filterDateUTC;		// filterDate converted to UTC
	private DateTime cutoffDate;		// filterDate + 1 day (used as cutoff)
	private boolean mostRecent;			// whether this is to filter for most recent reports
	private DateTimeZone timeZone;		// set for most recent filtering, or from the custom filter
	private final DateTimeFormatter formatter;

	
	/**
	 * filterDate must be in timeZone so the range and the formatter agree; a null filterDate,
	 * passed only by mostRecentFilter, leaves the date fields null.
	 */
	private DateFilter(boolean mostRecent, DateTime filterDate, DateTimeZone timeZone)
	{
		this.mostRecent = mostRecent;
		this.timeZone = timeZone;
		this.formatter = DateTimeFormat.forPattern("EEEE, MMMM dd, yyyy").withZone(timeZone);
		
		if (filterDate != null)
		{
			if (!filterDate.getZone().equals(this.timeZone))
				throw new IllegalArgumentException("Timezone mismatch!");
			setFilterDate(filterDate);
		}
	}
	
	/**
	 * filterDate must be non-null, because its zone is read before the private constructor runs.
	 */
	public DateFilter(DateTime filterDate)
	{
		this(false, filterDate, filterDate.getZone());
	}
	
	public static DateFilter mostRecentFilter(DateTimeZone timeZone)
	{
		return new DateFilter(true, null, timeZone);
	}

	public boolean matches(Report report)
	{
		// In most-recent mode the date fields are null, so this return must come before they are
		// read.
		if (mostRecent)
			return true;
	
		final long millis = report.getReceived().getMillis();
		return millis >= filterDateUTC.getMillis() &&
				millis < cutoffDate.getMillis();
	}
	
	private DateTime setTimeToMidnight(DateTime date)
	{
		return date.withTimeAtStartOfDay();
	}
	
	private void setFilterDate(DateTime date)
	{
		filterDate = setTimeToMidnight(date);
		// Convert to UTC
		filterDateUTC = new DateTime(filterDate.getMillis(), DateTimeZone.UTC);
		// The cutoff is the start of the next local day rather than 24 hours later, so on a day
		// with a daylight-saving change the range spans 23 or 25 hours.
		cutoffDate = new DateTime(filterDate.toLocalDate().plusDays(1).toDateTimeAtStartOfDay(filterDate.getZone()).getMillis(), DateTimeZone.UTC);
	}
	
	public DateTime getFilterDate()
	{
		return filterDate;
	}
	
	public DateTime getCutoffDate()
	{
		return cutoffDate;
	}
	
	public boolean isMostRecent()
	{
		return mostRecent;
	}
	
	public DateTimeZone getTimeZone()
	{
		return timeZone;
	}
	
	public String describe()
	{
		if (mostRecent)
			return TPApplication.getContext().getString(R.string.filterTitle_recent);
		
		// Whether the date is today is judged in the filter's own zone by comparing the year and
		// the day of the year.
		DateTime now = new DateTime(filterDate.getZone());
		boolean isToday = now.getDayOfYear() == filterDate.getDayOfYear() &&
				now.getYear() == filterDate.getYear();
		
		if (isToday)
			return TPApplication.getContext().getString(R.string.filterTitle_today);
		
		return formatter.print(filterDate);
	}
	
	public boolean dateMatchesFilter(DateTime date)
	{
		return date.getDayOfYear() == filterDate.getDayOfYear() &&
			   date.getYear() == filterDate.getYear();
	}
	
}
