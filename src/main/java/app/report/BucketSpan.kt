/*
 * Immutable labelled span between a start date and an end date.
 */
package app.report

import java.time.LocalDate

data class BucketSpan(val start: LocalDate, val end: LocalDate, val label: String)
