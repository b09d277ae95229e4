/*
 * Sorts meal logs into lists keyed by the local date of their creation time.
 */
package app.report

import app.data.meal.MealLogDetails
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object LogGrouper {
    val dayFormat = DateTimeFormatter.ofPattern("MMM d")
    val dayLabelFormat = DateTimeFormatter.ofPattern("MMM d")
    val monthFormat = DateTimeFormatter.ofPattern("MMM yyyy")

    fun groupByDate(logs: List<MealLogDetails>, zoneId: ZoneId): LinkedHashMap<LocalDate, ArrayList<MealLogDetails>> {
        val grouped = LinkedHashMap<LocalDate, ArrayList<MealLogDetails>>()
        for (log in logs) {
            // The zone decides the day: 00:30 UTC falls on the previous date in a zone five hours
            // behind. Keys keep the order they are first seen, and each day's list keeps input
            // order.
            val date = Instant.ofEpochMilli(log.entry.createdAtEpochMs).atZone(zoneId).toLocalDate()
            grouped.getOrPut(date) { ArrayList() }.add(log)
        }
        return grouped
    }
}
