package calendar

import androidx.compose.runtime.Composer
import app.goal.DailyGoal
import com.google.android.gms.internal.auth.S_2
import java.time.LocalDate

/** Restart block of a month-grid day cell ([S_2.MonthDayCell]): re-runs it with the same arguments. */
class MonthDayRestart(
    private val date: LocalDate,
    private val isSelected: Boolean,
    private val isToday: Boolean,
    private val status: DailyGoal.Status,
    private val onClick: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored one with bit 0 set makes the cell
        // recompose rather than skip.
        S_2.MonthDayCell(date, isSelected, isToday, status, onClick, composer, K.ComposeRuntime.updateChangedFlags(this.changed or 1))
    }
}
