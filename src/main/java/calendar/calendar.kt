package calendar

import java.time.DayOfWeek

/** The days of the week, Monday first. */
object WeekDays {
    /**
     * DayOfWeek declares MONDAY first, so entries are already in Monday-first order.
     */
    val entries: List<DayOfWeek> get() = DayOfWeek.entries
}
