/*
 * Stand-in for the ISO date helper the runtime imports as org.kobjects.isodate (served by no
 * registry): reads an ISO 8601 date, time or date-time.
 */
package org.kobjects.isodate;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

public class IsoDate {

	public static final int DATE = 1;
	public static final int TIME = 2;
	public static final int DATE_TIME = 3;

	/**
	 * A date is taken at midnight, a time on 1 January 1970; one without offset is taken as UTC.
	 */
	public static Date stringToDate(String text, int type) {
		TemporalAccessor date = (type == DATE ? DateTimeFormatter.ISO_DATE : type == TIME ? DateTimeFormatter.ISO_TIME : DateTimeFormatter.ISO_DATE_TIME).parse(text);
		ZoneOffset offset = date.isSupported(ChronoField.OFFSET_SECONDS) ? ZoneOffset.from(date) : ZoneOffset.UTC;
		LocalDate day = type == TIME ? LocalDate.EPOCH : LocalDate.from(date);
		LocalTime time = type == DATE ? LocalTime.MIDNIGHT : LocalTime.from(date);
		return Date.from(LocalDateTime.of(day, time).toInstant(offset));
	}
}
