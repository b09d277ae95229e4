package reports

import androidx.compose.runtime.Composer
import app.data.meal.MealRepository
import app.export.ReportViewModel
import app.goal.DailyNutritionRepository
import com.google.android.gms.internal.auth.Y_2

/**
 * Restart block of the reports screen ([Y_2.ReportsScreen]) when [kind] is 0, the only kind the screen uses:
 * re-runs it with the same repositories and view model.
 */
class ScreenRecompose(
    private val mealLogRepository: MealRepository,
    private val goalRepository: DailyNutritionRepository,
    private val viewModel: ReportViewModel?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Fails at once on any other kind instead of re-running the wrong screen.
        check(kind == 0) { "Unknown restart kind $kind" }
        // The stored mask, with bit 0 set, forces a run; the incoming changed is ignored.
        Y_2.ReportsScreen(mealLogRepository, goalRepository, viewModel, composer, K.ComposeRuntime.updateChangedFlags(this.changed or 1))
    }
}
