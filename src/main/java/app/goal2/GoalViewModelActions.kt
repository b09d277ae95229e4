package app.goal2

import app.goal.MacroType
import app.ui.settings.SettingsViewModelAdapter

/**
 * Calorie field edit: keeps digits only, at most five of them, clears the message, refreshes the
 * grams and schedules a save.
 */
fun GoalViewModel.onKcalChange(text: String) {
    edited = true
    val capped = text.filter { it.isDigit() }.take(5)
    setState(getState().copy(kcal = capped, message = null))
    updateMacroGrams()
    scheduleSave()
}

/**
 * Slider edit: sets one macro's share and rebalances the other two (SettingsViewModelAdapter kind 1).
 */
fun GoalViewModel.onMacroSliderChange(macro: MacroType, percent: Int) {
    SettingsViewModelAdapter(this, 1).invoke(macro, percent)
}

/**
 * Gram field edit: turns the typed grams into the macro's share (SettingsViewModelAdapter kind 2).
 */
fun GoalViewModel.onMacroGramChange(macro: MacroType, text: String) {
    SettingsViewModelAdapter(this, 2).invoke(macro, text)
}
