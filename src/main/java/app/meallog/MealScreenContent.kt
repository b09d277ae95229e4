/*
 * Gathers the meal screen's inputs into one MealLogContent call. It reads the current value of
 * each Compose State, derives the week strip and the month grid days, and wires every user action
 * to a view model method. Reading .value inside this composable ties its recomposition to those
 * states, so a change in meals, progress, selection, calendar or statuses redraws the content.
 * Composer text, image, loading and message come from the plain TodayUiState snapshot instead.
 */
package app.meallog

import app.data.meal.MealLogDetails
import app.goal.DailyGoal.Status
import app.goal.DailyNutritionSummary
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.google.android.gms.internal.auth.S_2
import java.time.LocalDate
import java.time.YearMonth

internal class MealScreenContent(
    private val state: TodayUiState,
    private val viewModel: MealLogViewModel,
    private val today: LocalDate,
    private val isEditing: Boolean,
    private val meals: State<List<MealLogDetails>>,
    private val progress: State<DailyNutritionSummary>,
    private val selectedDate: State<LocalDate>,
    private val calendarExpanded: State<Boolean>,
    private val visibleMonth: State<YearMonth>,
    private val dayStatuses: State<Map<LocalDate, Status>>,
) {
    @Composable
    operator fun invoke(
        contentPadding: PaddingValues,
    ) {
        val items = meals.value
        val daily = progress.value
        val date = selectedDate.value
        // The last seven days, ending with today.
        val weekDays = (6 downTo 0).map { today.minusDays(it.toLong()) }
        val expanded = calendarExpanded.value
        val month = visibleMonth.value
        // The grid days come from visibleMonth, the same month passed below as visibleMonth, so
        // the grid and the month header stay in step.
        val monthDays = S_2.monthGridDays(visibleMonth.value)
        val statuses = dayStatuses.value
        // weekDays is built from today, not from the selected date, so picking an older day leaves
        // the strip unchanged; if today is a Wednesday, it runs from the previous Thursday to that
        // Wednesday, oldest first. errorMessage reuses snackbarMessage, the same text that
        // RetryActionSuspend shows and then clears.
        MealLogContent(
            meals = items,
            summary = daily,
            summaryExpanded = state.progressExpanded,
            onToggleProgress = viewModel::toggleProgressExpanded,
            selectedDate = date,
            today = today,
            weekDays = weekDays,
            calendarExpanded = expanded,
            visibleMonth = month,
            monthDays = monthDays,
            dayStatuses = statuses,
            onSelectDate = viewModel::selectDate,
            onToggleCalendar = viewModel::toggleCalendarExpanded,
            onPreviousMonth = viewModel::showPreviousMonth,
            onNextMonth = viewModel::showNextMonth,
            composerText = state.inputText,
            attachedImage = state.attachedImageUri,
            isParsing = state.isLoading,
            errorMessage = state.snackbarMessage,
            isEditing = isEditing,
            isDictating = state.composerListening,
            onInputChange = viewModel::onInputChange,
            onImageAttached = viewModel::setAttachedImage,
            onImageRemoved = viewModel::clearAttachedImage,
            onCommit = viewModel::requestParse,
            onCancel = viewModel::cancelRequest,
            onManualEntry = viewModel::openManualEntry,
            onShowMessage = viewModel::showMessage,
            onDictationListeningChanged = viewModel::onComposerDictationListeningChanged,
            onDictationPartial = viewModel::onComposerDictationPartial,
            onDictationResult = viewModel::onComposerDictationFinal,
            onItemClick = viewModel::editEntry,
            onMealClick = viewModel::openLogEditor,
            onDelete = { viewModel.deleteLog(it) },
            onDictationAbort = viewModel::cancelDictation,
        )
    }
}
