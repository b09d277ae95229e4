/*
 * Shows the editable daily goal: a calorie field and, for each of protein, carbs and fat, a
 * percent slider plus a grams field, followed by any validation message and the last save time.
 * DailyGoalPane lets callers outside a composable run GoalPane with their own composer. GoalPane
 * only reads GoalUiState and reports every edit through the three callbacks, so the state holder
 * decides what the fields show next. MacroRow draws one macro's slider and field pair.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.goal.MacroType
import app.goal2.GoalUiState
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.math.roundToInt

/**
 * The goal pane in the compiled form ComposeContent kind 2 calls: a null [modifier] means
 * [Modifier], and the pane is composed with the caller's [composer].
 */
fun DailyGoalPane(
    state: GoalUiState,
    onKcalChange: (String) -> Unit,
    onMacroSliderChange: (MacroType, Int) -> Unit,
    onMacroGramChange: (MacroType, String) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        GoalPane(state, onKcalChange, onMacroSliderChange, onMacroGramChange, modifier ?: Modifier)
    }
    // The composable lambda is called as a plain function of the caller's composer and an Int,
    // here 1.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * The calorie field, one slider and gram field per macro, the validation message and the time of
 * the last save.
 */
@Composable
private fun GoalPane(
    state: GoalUiState,
    onKcalChange: (String) -> Unit,
    onMacroSliderChange: (MacroType, Int) -> Unit,
    onMacroGramChange: (MacroType, String) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = "Daily goal", style = MaterialTheme.typography.titleMedium)
        // The field shows state.kcal as it is and hands each raw edit to onKcalChange. The text on
        // screen changes only once state.kcal does.
        OutlinedTextField(
            value = state.kcal,
            onValueChange = onKcalChange,
            label = { Text("Calories (kcal)") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
        // Each row gets the macro's integer percent and its grams text from the state. Both
        // callbacks are shared across rows and tell the macros apart by MacroType.
        MacroRow("Protein", MacroType.Protein, state.protein, state.proteinGrams, onMacroSliderChange, onMacroGramChange)
        MacroRow("Carbs", MacroType.Carbs, state.carbs, state.carbsGrams, onMacroSliderChange, onMacroGramChange)
        MacroRow("Fat", MacroType.Fat, state.fat, state.fatGrams, onMacroSliderChange, onMacroGramChange)
        // The message shows in the error colour only while state.message is non-null.
        state.message?.let { message ->
            Text(text = message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        // savedAt is in epoch milliseconds and is shown as a short localized time in the device's
        // default zone.
        state.savedAt?.let { savedAt ->
            val time = Instant.ofEpochMilli(savedAt).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            Text(text = "Saved at $time", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** One macro: its share on a 0..100 slider and its grams as an editable field. */
@Composable
private fun MacroRow(
    label: String,
    macro: MacroType,
    percent: Int,
    grams: String,
    onMacroSliderChange: (MacroType, Int) -> Unit,
    onMacroGramChange: (MacroType, String) -> Unit,
) {
    Text(text = "$label $percent %", style = MaterialTheme.typography.bodyLarge)
    // Slider values are floats, so each drag value is rounded to the nearest whole percent before
    // it goes out. For example, 33.6 becomes 34.
    Slider(
        value = percent.toFloat(),
        onValueChange = { onMacroSliderChange(macro, it.roundToInt()) },
        valueRange = 0f..100f,
    )
    // The field offers a decimal keyboard, but the text still goes out unparsed, tagged with its
    // macro.
    OutlinedTextField(
        value = grams,
        onValueChange = { onMacroGramChange(macro, it) },
        label = { Text("$label (g)") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        modifier = Modifier.fillMaxWidth(),
    )
}
