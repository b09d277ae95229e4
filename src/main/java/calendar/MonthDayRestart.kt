package calendar

import androidx.compose.runtime.Composer
import callbacks.NoArgCallback
import com.google.android.gms.internal.auth.S_2
import java.time.LocalDate
import status.DayStatus

/** Restart block of a month-grid day cell ([S_2.MonthDayCell]): re-runs it with the same arguments. */
class MonthDayRestart(
    private val date: LocalDate,
    private val isSelected: Boolean,
    private val isToday: Boolean,
    private val status: DayStatus,
    private val onClick: NoArgCallback,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        S_2.MonthDayCell(date, isSelected, isToday, status, onClick, composer, K.d_2.W(this.changed or 1))
    }
}
