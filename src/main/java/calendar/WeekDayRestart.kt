/*
 * Holds the arguments of one week-strip day cell call so Compose can re-run that cell on its own
 * when it is invalidated.
 */
package calendar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.goal.DailyGoal
import com.google.android.gms.internal.auth.S_2
import java.time.LocalDate

/** Restart block of a week-strip day cell ([S_2.WeekDayCell]): re-runs it with the same arguments. */
class WeekDayRestart(
    private val date: LocalDate,
    private val isSelected: Boolean,
    private val isToday: Boolean,
    private val status: DailyGoal.Status,
    private val onClick: () -> Any?,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored this.changed, not the parameter, is passed on, with bit 1 set as the forced
        // bit.
        S_2.WeekDayCell(date, isSelected, isToday, status, onClick, modifier, composer, K.ComposeRuntime.updateChangedFlags(this.changed or 1))
    }
}
