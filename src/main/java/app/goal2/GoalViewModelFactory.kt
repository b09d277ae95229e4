/*
 * Builds GoalViewModel instances for a ViewModelProvider, passing in the application and
 * repository the factory was created with.
 */
package app.goal2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.goal.DailyNutritionRepository

class GoalViewModelFactory(
    private val application: Application,
    private val goalRepository: DailyNutritionRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that a GoalViewModel cannot be assigned to is rejected; otherwise each call
        // returns a new GoalViewModel.
        if (!modelClass.isAssignableFrom(GoalViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return GoalViewModel(application, goalRepository) as T
    }
}
