/*
 * Keeps every argument of one S_2.MonthGrid call so the grid can be run again with exactly those
 * values. An instance is itself a (Composer, Int) function, which is how it is invoked.
 */
package month

import androidx.compose.runtime.Composer
import app.goal.DailyGoal
import com.google.android.gms.internal.auth.S_2
import java.time.LocalDate
import java.time.YearMonth

/** Restart block of the month grid ([S_2.MonthGrid]): re-runs it with the same arguments. */
class MonthGridRestart(
    private val visibleMonth: YearMonth,
    private val selectedDate: LocalDate,
    private val today: LocalDate?,
    private val dayStatuses: Map<LocalDate, DailyGoal.Status>,
    private val calendarDays: ArrayList<LocalDate?>,
    private val onSelectDate: (Any?) -> Any?,
    private val onPreviousMonth: () -> Any?,
    private val onNextMonth: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Each run uses the composer it is handed and passes the stored arguments in MonthGrid's
     * order.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // this.changed reaches the stored flags rather than the shadowing parameter. The or 1 sets
        // their lowest bit, so a stored 4 becomes 5 before K.ComposeRuntime.updateChangedFlags.
        S_2.MonthGrid(
            visibleMonth, selectedDate, today, dayStatuses, calendarDays, onSelectDate, onPreviousMonth, onNextMonth,
            composer, K.ComposeRuntime.updateChangedFlags(this.changed or 1)
        )
    }
}
