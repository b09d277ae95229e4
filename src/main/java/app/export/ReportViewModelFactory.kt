/*
 * Builds one of two view models from the same application and repositories, chosen by ctor: 0
 * gives ReportViewModel, and any other value gives MealLogViewModel. If the requested class cannot
 * hold the chosen type, it throws IllegalArgumentException.
 */
package app.export

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.meal.MealRepository
import app.goal.DailyNutritionRepository
import app.meallog.MealLogViewModel

class ReportViewModelFactory(
    private val application: Application,
    private val mealLogRepository: MealRepository,
    private val goalRepository: DailyNutritionRepository,
    private val ctor: Int
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, but each branch first checks isAssignableFrom.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (ctor == 0) {
            if (!modelClass.isAssignableFrom(ReportViewModel::class.java)) throw IllegalArgumentException("Unknown ViewModel class")
            return ReportViewModel(application, mealLogRepository, goalRepository) as T
        } else {
            if (!modelClass.isAssignableFrom(MealLogViewModel::class.java)) throw IllegalArgumentException("Unknown ViewModel class")
            return MealLogViewModel(application, mealLogRepository, goalRepository) as T
        }
    }
}
