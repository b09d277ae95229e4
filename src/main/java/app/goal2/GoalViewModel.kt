/*
 * Holds the editable daily calorie and macro goal as Compose state, loads today's stored goal
 * once, and saves edits after a delay. The init coroutine looks up today's goal and fills the
 * state with its percentages and gram amounts, unless an edit has already set edited. It then sets
 * started. scheduleSave does nothing until started is true, so init schedules the save itself when
 * an edit arrived during loading. saveGoal checks the values, stores them through the repository
 * and then refreshes the gram amounts.
 */
package app.goal2

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.goal.DailyNutritionRepository
import app.goal.MacroCalculator
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GoalViewModel(
    application: Application,
    private val goalRepository: DailyNutritionRepository
) : AndroidViewModel(application) {

    /**
     * The state is read through getState and only replaced as a whole by setState, so Compose
     * observers see each new copy.
     */
    private val state = mutableStateOf(GoalUiState())
    private val status = mutableStateOf<LoadStatus>(LoadStatus.None)
    /**
     * Keeps the pending delayed save so the next scheduleSave call can cancel it before starting
     * another.
     */
    private var saveJob: Job? = null
    /**
     * Stays false until the init load has finished; while it is false, scheduleSave returns
     * without doing anything.
     */
    private var started = false
    /** Set by an edit, so the stored goal loaded afterwards does not replace the edit. */
    var edited = false

    fun getState(): GoalUiState = state.value

    init {
        viewModelScope.launch {
            // Today's date is taken in the repository's zone, so the lookup matches the day
            // boundaries of the stored goals.
            val today = Instant.ofEpochMilli(System.currentTimeMillis())
                .atZone(goalRepository.zoneId)
                .toLocalDate()
            val activeGoal = goalRepository.findGoalForDate(today)
            if (!edited) {
                // A negative target is clamped to 0 for the gram amounts only; the kcal text still
                // shows the stored value.
                val target = activeGoal.kcalTarget.coerceAtLeast(0).toDouble()
                val protein = MacroCalculator.gramsForPercent(target, 4.0, activeGoal.proteinPct)
                val carbs = MacroCalculator.gramsForPercent(target, 4.0, activeGoal.carbsPct)
                val fat = MacroCalculator.gramsForPercent(target, 9.0, activeGoal.fatPct)
                setState(
                    GoalUiState(
                        kcal = activeGoal.kcalTarget.toString(),
                        protein = activeGoal.proteinPct,
                        carbs = activeGoal.carbsPct,
                        fat = activeGoal.fatPct,
                        proteinGrams = MacroCalculator.formatGrams(protein),
                        carbsGrams = MacroCalculator.formatGrams(carbs),
                        fatGrams = MacroCalculator.formatGrams(fat)
                    )
                )
            }
            started = true
            if (edited) {
                scheduleSave()
            }
        }
    }

    private suspend fun saveGoal() {
        // Example: kcal "abc" or "0" sets the calorie message; percentages 30/40/30 pass, while
        // 30/40/31 totals 101 and sets the macro message.
        val kcalValue = getState().kcal.toIntOrNull()
        if (kcalValue == null || kcalValue <= 0) {
            setState(getState().copy(message = "Enter calories above 0"))
            return
        }
        val sum = getState().protein + getState().carbs + getState().fat
        if (getState().protein < 0 || getState().carbs < 0 || getState().fat < 0 || sum != 100) {
            setState(getState().copy(message = "Macros must total 100%"))
            return
        }
        // A save sets savedAt and clears the message only on success. An IllegalArgumentException
        // from the repository becomes the message instead.
        try {
            goalRepository.saveDailyGoal(kcalValue, getState().protein, getState().carbs, getState().fat)
            setState(getState().copy(message = null, savedAt = System.currentTimeMillis()))
            updateMacroGrams()
        } catch (e: IllegalArgumentException) {
            setState(getState().copy(message = e.message))
        }
    }

    // Debounces saving: a pending save is cancelled and restarted after 450 ms.
    fun scheduleSave() {
        if (!started) return
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            delay(450)
            saveGoal()
        }
    }

    fun setState(newState: GoalUiState) {
        state.value = newState
    }

    /**
     * Recomputes the gram texts from the current kcal text and percentages. Kcal text that does
     * not parse counts as 0; for example, "2000" with protein 30 calls gramsForPercent(2000.0,
     * 4.0, 30).
     */
    fun updateMacroGrams() {
        val kcalValue = getState().kcal.toIntOrNull() ?: 0
        val protein = getState().protein
        val carbs = getState().carbs
        val fat = getState().fat
        val target = kcalValue.coerceAtLeast(0).toDouble()
        val proteinGrams = MacroCalculator.gramsForPercent(target, 4.0, protein)
        val carbsGrams = MacroCalculator.gramsForPercent(target, 4.0, carbs)
        val fatGrams = MacroCalculator.gramsForPercent(target, 9.0, fat)
        setState(
            getState().copy(
                proteinGrams = MacroCalculator.formatGrams(proteinGrams),
                carbsGrams = MacroCalculator.formatGrams(carbsGrams),
                fatGrams = MacroCalculator.formatGrams(fatGrams)
            )
        )
    }
}
