/*
 * Inclusive date range that expands into a list of each day it covers.
 */
package app.report

import java.time.LocalDate

data class DateRange(val start: LocalDate, val endInclusive: LocalDate) {
    fun toDayList(): ArrayList<LocalDate> {
        val days = ArrayList<LocalDate>()
        var cursor = start
        // Mar 1 to Mar 3 yields three days, and a start after the end yields an empty list.
        while (!cursor.isAfter(endInclusive)) {
            days.add(cursor)
            cursor = cursor.plusDays(1)
        }
        return days
    }
}
