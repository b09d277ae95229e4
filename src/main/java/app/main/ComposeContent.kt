/*
 * Supplies the body of several Compose slots, picked by kind, with first and second cast to each
 * branch's own types. All composables run inside one lambda called with this invocation's
 * composer. Kind 0 fills a navigation bar row with one item per top-level route, 1 draws a titled
 * date picker, and 2 shows the daily goal pane wired to a GoalViewModel. Any other kind lists unit
 * choices as dropdown menu items.
 */
package app.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.goal2.GoalViewModel
import app.goal2.GoalUiState
import app.goal2.onKcalChange
import app.goal2.onMacroGramChange
import app.goal2.onMacroSliderChange
import app.screens.DailyGoalPane
import app.units.UnitNormalizer

@OptIn(ExperimentalMaterial3Api::class)
class ComposeContent(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    override operator fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // Composables are called from a composable lambda run with this call's composer.
        val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val rowScope = (scope) as RowScope
                for (item in TopLevelRoute.entries) {
                    // An item is selected when its route is anywhere in the current destination's hierarchy.
                    val selected = (first as NavDestination?)?.hierarchy?.any { destination -> destination.route == item.route } == true
                    val navController = (second as NavController)
                    // Remembering the ActionRunner keyed on the controller and route keeps the
                    // same onClick instance across recompositions. It navigates with the tab
                    // options of ActionRunner kind 0.
                    val action = remember(
                        navController,
                        item,
                    ) { ActionRunner(navController, 0, item) }
                    rowScope.NavigationBarItem(
                        selected = selected,
                        onClick = action,
                        icon = { Icon(item.icon, contentDescription = null) },
                        label = { Text(item.label) },
                    )
                }
            }
            1 -> {
                val state = (second) as MutableState<Boolean>
                // The header follows the flag in second: true shows "End date" and false shows
                // "Start date". The picker always uses the DatePickerState in first.
                val text = if (state.value) {
                    "End date"
                } else {
                    "Start date"
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.labelLarge,
                )
                DatePicker(state = (first as DatePickerState))
            }
            2 -> {
                val viewModel = (second as GoalViewModel)
                // Each bound reference is remembered per view model, so DailyGoalPane receives the
                // same callback objects on every recomposition until the view model changes.
                val onKcalChange = remember(viewModel) { viewModel::onKcalChange }
                val onMacroSliderChange = remember(viewModel) { viewModel::onMacroSliderChange }
                val onMacroGramChange = remember(viewModel) { viewModel::onMacroGramChange }
                DailyGoalPane(
                    (first as GoalUiState),
                    onKcalChange,
                    onMacroSliderChange,
                    onMacroGramChange,
                    null,
                    (composer) as Composer,
                    0,
                )
            }
            else -> {
                val onSelect = (first as (String) -> Unit)
                val onExpandedChange = (second as (Boolean) -> Unit)
                // One item is made per entry in UnitNormalizer.units, in that order. A click
                // reports the unit before closing the menu through onExpandedChange(false). An
                // empty list yields no items.
                UnitNormalizer.units.forEach { unit ->
                    DropdownMenuItem(
                        text = {
                            Text(unit)
                        },
                        onClick = {
                            onSelect(unit)
                            onExpandedChange(false)
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }
        }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
    }
}
