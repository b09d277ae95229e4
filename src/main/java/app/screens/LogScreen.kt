package app.screens

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.meal.MealRepository
import app.export.ReportViewModelFactory
import app.goal.DailyNutritionRepository
import app.mealedit.MealEditor
import app.meallog.MealLogViewModel
import app.meallog.MealScreenContent
import app.meallog.RetryActionSuspend
import java.time.LocalDate

/**
 * The Log tab in the compiled form the navigation route calls; without a view model it builds one
 * through the factory.
 */
fun LogScreen(
    mealRepository: MealRepository,
    goalRepository: DailyNutritionRepository,
    viewModel: MealLogViewModel?,
    composer: Composer,
    changed: Int,
) {
    // Runs the tab's content in the caller's composition through the given composer.
    val content: @Composable () -> Unit = { LogScreenContent(mealRepository, goalRepository, viewModel) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * Builds the Log tab from the view model's state and flows, and adds the snackbar host and the
 * editor sheets.
 */
@Composable
private fun LogScreenContent(
    mealRepository: MealRepository,
    goalRepository: DailyNutritionRepository,
    given: MealLogViewModel?,
) {
    val application = LocalContext.current.applicationContext as Application
    // A given view model wins. Otherwise viewModel() returns the owner's existing instance and
    // uses the factory only when it first creates one.
    val viewModel = given ?: viewModel<MealLogViewModel>(
        factory = ReportViewModelFactory(application, mealRepository, goalRepository, 1),
    )
    val state = viewModel.uiState
    // Remembered, so a snackbar that is showing survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Each new message shows once; its Retry sends the last request again.
    LaunchedEffect(state.snackbarMessage) {
        RetryActionSuspend(state, snackbarHostState, viewModel)(this)
    }
    // The State holders themselves are passed on, so the screen reads the latest values each time
    // it draws.
    val meals = viewModel.dayLogs.collectAsState()
    val summary = viewModel.daySummary.collectAsState()
    val selectedDate = viewModel.selectedDate.collectAsState()
    val calendarExpanded = viewModel.calendarExpanded.collectAsState()
    val visibleMonth = viewModel.selectedMonth.collectAsState()
    val statuses = viewModel.monthSummary.collectAsState()
    // Today is taken in the view model's zone, not the device's, and is read again at every
    // recomposition. The fourth argument is true while an item or a meal block is being edited.
    val screen = MealScreenContent(
        state,
        viewModel,
        LocalDate.now(viewModel.zoneId),
        state.editingItem != null || state.editingBlock != null,
        meals,
        summary,
        selectedDate,
        calendarExpanded,
        visibleMonth,
        statuses,
    )
    // The snackbar shows at the top, so the composer at the bottom stays usable while it shows.
    Scaffold { padding ->
        Box(Modifier.padding(padding)) {
            // The host comes after the screen in the Box, so the snackbar is drawn over the
            // content.
            screen(padding)
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.TopCenter))
        }
    }
    // The item and meal editor sheets and the delete confirmation, over the list.
    MealEditor.Editors(viewModel)
}
