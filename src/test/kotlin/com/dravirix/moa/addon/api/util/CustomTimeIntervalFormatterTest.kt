package com.dravirix.moa.addon.api.util

import java.util.Locale
import kotlin.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class CustomTimeIntervalFormatterTest {
    private val defaultLocale = Locale.getDefault()
    private val formatter = CustomTimeIntervalFormatter("h:mm", "h:mm a")

    @Before
    fun setUp() {
        // The AM/PM markers depend on the default locale.
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun startInTheSameHalfOfTheDayDropsItsQualifier() {
        // On summer time Berlin is UTC+2: 07:00Z is 9:00 and 08:30Z is 10:30, both AM.
        assertEquals(
            "9:00 - 10:30 AM",
            formatter.formatTimeRange(Instant.parse("2025-04-08T07:00:00Z"), Instant.parse("2025-04-08T08:30:00Z"), "Europe/Berlin"),
        )
    }

    @Test
    fun startInTheOtherHalfOfTheDayKeepsItsQualifier() {
        // In Berlin 09:00Z is 11:00 AM and 11:00Z is 1:00 PM.
        assertEquals(
            "11:00 AM - 1:00 PM",
            formatter.formatTimeRange(Instant.parse("2025-04-08T09:00:00Z"), Instant.parse("2025-04-08T11:00:00Z"), "Europe/Berlin"),
        )
    }
}
