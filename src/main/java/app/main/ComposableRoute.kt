/*
 * Renders one of two screen composables for a navigation destination, passing both repositories, a
 * null argument, the caller's composer and 0. NavHostContent builds one instance with kind 0 for
 * the Log route and one with kind 1 for the Stats route. The composer argument must be a Composer
 * or the cast throws.
 */
package app.main

import app.data.meal.MealRepository
import app.goal.DailyNutritionRepository
import app.screens.LogScreen
import com.google.android.gms.internal.auth.Y_2
import androidx.compose.runtime.Composer

class ComposableRoute(
    private val mealRepository: MealRepository,
    private val goalRepository: DailyNutritionRepository,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override operator fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        when (kind) {
            // Kind 0 shows the log screen; any other kind goes to Y_2.ReportsScreen with the same arguments.
            0 -> LogScreen(
                mealRepository,
                goalRepository,
                null,
                (composer) as Composer,
                0,
            )
            else -> Y_2.ReportsScreen(
                mealRepository,
                goalRepository,
                null,
                (composer) as Composer,
                0,
            )
        }
    }
}
