/*
 * Draws a form for editing one meal item: a title, fields for name, quantity, unit, kcal, protein,
 * carbs and fat, a save button and an optional delete button. NutritionSheet is a function object
 * over a ColumnScope, a Composer and an int, so a host can pass it directly as column content.
 * Each field's edits go through an EditorFieldHandler built from onChange and the current food, so
 * changes leave through the callback rather than being stored here. The sheet keeps no state of
 * its own: displayed values come from food, and the unit menu's open flag comes from the caller's
 * MutableState.
 */
package app.meallog

import material.TypographyLocals
import H.CompiledButtons
import com.google.android.gms.internal.auth.Y_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import editor.composeSheet

// Content of the modal bottom sheet that edits a meal item.
internal class NutritionSheet(
    private val title: String,
    private val food: MealItemEditorState,
    private val onChange: (MealItemEditorState) -> Unit,
    private val unitMenuExpanded: MutableState<Boolean>,
    private val onSave: () -> Unit,
    private val onDelete: (() -> Unit)?
) : (ColumnScope, Composer?, Int) -> Unit {
    /**
     * Invoked by the sheet host as its ColumnScope content; it draws in composer's composition, and
     * changed is not read here.
     */
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        changed: Int
    ) {
        // The composer must be non-null, because the !! throws a NullPointerException if the host
        // passes null.
        composeSheet(composer!!) {
        // Side and bottom padding keeps the fields off the sheet edges, and spacedBy(10.dp) puts
        // an even gap between the title, the single fields and each row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, style = TypographyLocals.local.current.titleMedium)
            // The handler is keyed on onChange and food, so Compose keeps it across recompositions
            // only while both are unchanged. Reusing one handler after food changes would leave it
            // holding the previous food. Each field's handler gets its own index, 0 through 6, in
            // the order the fields appear.
            val nameOnChange = remember<EditorFieldHandler>(
                onChange,
                food
            ) { EditorFieldHandler(onChange, food, 0) }
            Y_2.LabeledTextField(
                "Name",
                food.name,
                null,
                0,
                nameOnChange,
                currentComposer,
                0,
                4
            )
            // Quantity and unit share this row, and weight(1f) on both splits the width into equal
            // halves after the 8.dp gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val quantityOnChange =
                    remember<EditorFieldHandler>(
                        onChange,
                        food
                    ) { EditorFieldHandler(onChange, food, 1) }
                Y_2.LabeledTextField(
                    "Qty",
                    food.quantity,
                    Modifier
                        .weight(1f),
                    9,
                    quantityOnChange,
                    currentComposer,
                    0,
                    0
                )
                // This handler uses the same keys as the others, so the dropdown's selection
                // handler is also rebuilt whenever food or onChange changes.
                val unitOnChange =
                    remember<EditorFieldHandler>(
                        onChange,
                        food
                    ) { EditorFieldHandler(onChange, food, 2) }
                // The dropdown's open state lives in unitMenuExpanded, owned by the caller, so it survives
                // recomposition of this sheet; the remembered lambda writes the new expanded value
                // back into it.
                Y_2.UnitDropdown(
                    food.unit,
                    unitOnChange,
                    unitMenuExpanded.value,
                    (remember {
                        { expanded: Boolean -> unitMenuExpanded.value = expanded }
                    }),
                    Modifier.weight(1f),
                    currentComposer,
                    0
                )
            }
            // The kcal field sits alone at full width, between the quantity row and the
            // macronutrient row.
            val kcalOnChange =
                remember<EditorFieldHandler>(
                    onChange,
                    food
                ) { EditorFieldHandler(onChange, food, 3) }
            Y_2.LabeledTextField(
                "kcal",
                food.kcal,
                null,
                3,
                kcalOnChange,
                currentComposer,
                0,
                4
            )
            // Protein, carbs and fat each carry weight(1f), so each gets a third of the width left
            // after the two 8.dp gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val proteinOnChange =
                    remember<EditorFieldHandler>(
                        onChange,
                        food
                    ) { EditorFieldHandler(onChange, food, 4) }
                Y_2.LabeledTextField(
                    "Protein (g)",
                    food.proteinG,
                    Modifier
                        .weight(1f),
                    9,
                    proteinOnChange,
                    currentComposer,
                    0,
                    0
                )
                val carbsOnChange =
                    remember<EditorFieldHandler>(
                        onChange,
                        food
                    ) { EditorFieldHandler(onChange, food, 5) }
                Y_2.LabeledTextField(
                    "Carbs (g)",
                    food.carbsG,
                    Modifier
                        .weight(1f),
                    9,
                    carbsOnChange,
                    currentComposer,
                    0,
                    0
                )
                val fatOnChange =
                    remember<EditorFieldHandler>(
                        onChange,
                        food
                    ) { EditorFieldHandler(onChange, food, 6) }
                Y_2.LabeledTextField(
                    "Fat (g)",
                    food.fatG,
                    Modifier
                        .weight(1f),
                    9,
                    fatOnChange,
                    currentComposer,
                    0,
                    0
                )
            }
            // Save is always drawn. With weight(1f) it fills the whole row when there is no delete
            // button, and half the row when there is one.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onSave is passed as is, so the sheet checks none of the field values before it
                // is called.
                CompiledButtons.button(
                    onClick = onSave,
                    modifier = Modifier.weight(1f),
                    content = MenuComposables.firstIconComposable
                )
                // The local copy lets the null check smart-cast it to a non-null function for
                // onClick. When onDelete is null, no delete button is drawn.
                val onDelete = onDelete
                if (onDelete != null) {
                    CompiledButtons.outlinedButton(
                        onClick = onDelete,
                        modifier = Modifier.weight(1f),
                        content = MenuComposables.secondIconComposable
                    )
                }
            }
        }
        }
    }
}
