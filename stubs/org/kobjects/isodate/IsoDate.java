/*
 * Stand-in for the ISO date helper the runtime imports as org.kobjects.isodate (served by no
 * registry): reads an ISO 8601 date-time.
 */
package org.kobjects.isodate;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

public class IsoDate {

	public static final int DATE_TIME = 3;

	/**
	 * Only date-times are asked for (DATE_TIME); one without offset is taken as UTC.
	 */
	public static Date stringToDate(String text, int type) {
		TemporalAccessor date = DateTimeFormatter.ISO_DATE_TIME.parse(text);
		ZoneOffset offset = date.isSupported(ChronoField.OFFSET_SECONDS) ? ZoneOffset.from(date) : ZoneOffset.UTC;
		return Date.from(LocalDateTime.from(date).toInstant(offset));
	}
}
