/*
 * Checks CalendarUtil's static helpers on two kinds of time. One is packed yyyyMMddHHmmss longs,
 * where day, hour and minute steps must roll over month ends, year ends and leap days, and the
 * gaps between two packed times must count correctly. The other is epoch millis, read back as
 * text. The tests also check today's weekday character and the line that main prints. The only
 * state they share is System.out, which the last test swaps out and then restores.
 */
package com.fentera.net.danji.util;

import static com.fentera.net.danji.util.CalendarUtil.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class CalendarUtilTest {

	/** Packed times are yyyyMMddHHmmss. */
	@Test
	public void packedTimesStepOverMonthAndYearEnds() {
		// 2024 is a leap year, so the day after 29 February is 1 March; the time of day, 083000,
		// passes through unchanged.
		assertEquals(20240301083000L, nextDay(20240229083000L));
		// leap years: every fourth, but not a century's end unless it divides by 400
		assertEquals(20000229000000L, nextDay(20000228000000L));
		assertEquals(21000301000000L, nextDay(21000228000000L));
		assertEquals(366, countDaysInYear(20000101000000L));
		assertEquals(365, countDaysInYear(21000101000000L));
		assertEquals(20250101235959L, nextDay(20241231235959L));
		assertEquals(20240229083000L, previousDay(20240301083000L));
		assertEquals(20231231000000L, previousDay(20240101000000L));
		assertEquals(20240201030000L, timeAfterHour(20240131220000L, 5));
		assertEquals(20231231210000L, timeBeforeHour(20240101020000L, 5));
		assertEquals(20250101000530L, timeAfterMinute(20241231235030L, 15));
		// Counting from 30 January 2024: 1 day to 31 January, 29 more to the end of February, then
		// 2 into March gives 32.
		assertEquals(32, timeMargInDay(20240130000000L, 20240302000000L));
		// 2024 has 366 days; adding the one step from 31 December 2023 gives 367.
		assertEquals(367, timeMargInDay(20231231000000L, 20250101000000L));
		// That is 32 whole days, less the 2 hours from 10:00 back to 08:00 on the last day.
		assertEquals(32 * 24 - 2, timeMargInHour(20240130100000L, 20240302080000L));
		assertEquals((32 * 24 - 2) * 60 + 5, timeMargInMinute(20240130100000L, 20240302080500L));
	}

	/** Millis as text on a 24-hour clock; the weekday is today's, whatever time was read before. */
	@Test
	public void millisReadAsTextAndTodaysWeekday() {
		long afternoon = LocalDateTime.of(2024, 3, 5, 15, 4, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		assertEquals("2024-03-05 15:04:05", millToString(afternoon));
		// Formats a time on another day, so the weekday check below shows that get_current_Date
		// reads the clock afresh rather than the last time formatted.
		millToString(System.currentTimeMillis() + 86400000L);
		// getValue runs from Monday as 1 to Sunday as 7, so % 7 sends Sunday to index 0, the
		// string's first character.
		assertEquals("日一二三四五六".charAt(LocalDate.now().getDayOfWeek().getValue() % 7) + "", get_current_Date());
	}

	@Test
	public void mainPrintsYesterday() {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b));
		try {
			main(null);
		} finally {
			// Restored in finally, so a failing main cannot leave later tests writing into the
			// buffer.
			System.setOut(out);
		}
		// BASIC_ISO_DATE gives yyyyMMdd with no separators; trim drops the line end of the printed
		// output.
		String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
		assertEquals(yesterday, b.toString().trim());
	}
}
