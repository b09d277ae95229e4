package app.report

import app.data.meal.MealLogDetails

/**
 * Orders a day's logs by the time they were made, earliest first.
 */
object LogOrder : Comparator<MealLogDetails> {
    /**
     * Equal times compare as 0, and the stable sort keeps such logs in input order.
     */
    override fun compare(a: MealLogDetails, b: MealLogDetails): Int =
        a.entry.createdAtEpochMs.compareTo(b.entry.createdAtEpochMs)
}
