/*
 * Tests the AppUtils date, duration and colour helpers, working out each expectation with
 * java.time from the current local date so the tests pass on any day.
 */
package com.welrozo.tv.player.app.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId

class AppUtilsDateTest {

    private val today = LocalDate.now()

    /**
     * Turns a date into the epoch-millisecond string the helpers take, using local noon so the
     * instant falls inside that date.
     */
    private fun millis(date: LocalDate) = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli().toString()

    @Test
    fun expiryCheck() {
        assertFalse(AppUtils.isDateExpired(millis(today), 0))
        // The 1st of this month lies todayDay - 1 days back.
        val gone = today.dayOfMonth - 1
        // A threshold one below the elapsed days means expired, and an equal one does not; on the
        // 10th, gone is 9, so 8 expires and 9 does not.
        assertTrue(AppUtils.isDateExpired(millis(today.withDayOfMonth(1)), gone - 1))
        assertFalse(AppUtils.isDateExpired(millis(today.withDayOfMonth(1)), gone))
        // Dates in an earlier month or year count as expired here even with thresholds of 100 or
        // 1000 days.
        assertTrue(AppUtils.isDateExpired(millis(today.minusMonths(1)), 0))
        assertTrue(AppUtils.isDateExpired(millis(today.minusMonths(2)), 100))
        assertTrue(AppUtils.isDateExpired(millis(today.minusYears(1)), 1000))
    }

    @Test
    fun durationsAsClockText() {
        // Under one hour the hour field is dropped; 3725 s is 1 h 2 min 5 s, giving 01:02:05.
        assertEquals("00:59", AppUtils.formatDuration(59))
        assertEquals("01:00:00", AppUtils.formatDuration(3600))
        assertEquals("01:02:05", AppUtils.formatDuration(3725))
        assertEquals("59:59", AppUtils.formatSecondsToClock(3599))
        assertEquals("01:00:00", AppUtils.formatSecondsToClock(3600))
        // 100 hours is beyond what formatSecondsToClock formats, so it yields an empty string.
        assertEquals("", AppUtils.formatSecondsToClock(100 * 3600))
        assertEquals("07", ZeroPadUtils.padToTwoDigits(7))
        assertEquals("12", ZeroPadUtils.padToTwoDigits(12))
    }

    @Test
    fun datesFromToday() {
        assertEquals(today.toString(), AppUtils.getTodayDate())
        assertEquals(today.minusDays(40).toString(), AppUtils.getFormattedDateAfterDays(-40))
        assertEquals(today.minusDays(1).toString().substring(5), AppUtils.getShortDateAfterDays(-1))
        assertEquals(today.dayOfMonth, AppUtils.getDayOfMonth())
        assertEquals(0, AppUtils.getDayOfMonthDiff(AppUtils.getTodayDate()))
        // Only the day of month is compared; on the 10th this 2020 date gives 18.
        assertEquals(28 - today.dayOfMonth, AppUtils.getDayOfMonthDiff("2020-02-28"))
    }

    @Test
    fun weekdayName() {
        // 2026-12-16 is a Wednesday and 2026-12-20 a Sunday, returned as short Chinese labels.
        assertEquals("周三", AppUtils.getWeekdayName("2026-12-16"))
        assertEquals("周日", AppUtils.getWeekdayName("2026-12-20"))
    }

    @Test
    fun randomColourIsUpperCaseHex() {
        repeat(20) { assertTrue(Regex("#[0-9A-F]{6}").matches(AppUtils.getRandomHexColor())) }
    }
}
