package calendar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.goal.DailyGoal
import com.google.android.gms.internal.auth.S_2
import java.time.LocalDate
import java.time.YearMonth

/**
 * Restart block of the week strip with its expandable month ([S_2.WeekStrip]): re-runs it with the same
 * arguments; the second changed value is passed on without the forced bit.
 */
class WeekStripRestart(
    private val weekDays: ArrayList<LocalDate>,
    private val selectedDate: LocalDate,
    private val today: LocalDate?,
    private val dayStatuses: Map<LocalDate, DailyGoal.Status>,
    private val isCalendarExpanded: Boolean,
    private val visibleMonth: YearMonth,
    private val monthDays: ArrayList<LocalDate?>,
    private val onSelectDate: (Any?) -> Any?,
    private val onToggleCalendarExpanded: () -> Any?,
    private val onPreviousMonth: () -> Any?,
    private val onNextMonth: () -> Any?,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The invoke parameter is unused. Bit 0 goes only on the first changed value, which forces
        // the whole strip to recompose; changed1 passes through updateChangedFlags as stored.
        S_2.WeekStrip(
            weekDays, selectedDate, today, dayStatuses, isCalendarExpanded, visibleMonth, monthDays, onSelectDate,
            onToggleCalendarExpanded, onPreviousMonth, onNextMonth, modifier, composer,
            K.ComposeRuntime.updateChangedFlags(this.changed or 1), K.ComposeRuntime.updateChangedFlags(changed1)
        )
    }
}
