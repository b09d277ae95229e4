/*
 * Renders the body of an entry-editing sheet: a title, a multi-line text field bound to
 * sheetState.sourceText, and a row with EditorOptionsRow and a Done button. All input goes
 * straight to the constructor callbacks, and the class keeps no state beyond its constructor
 * values. While sheetState.isReparsing is true, the text field and Done button are disabled, and
 * the negated flag is passed as the first argument to EditorOptionsRow together with the listening
 * state and the voice callbacks.
 */
package app.meallog

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import options.EditorOptionsRow

class ModalSheetContent(
    private val sheetState: MealBlockEditorState,
    private val scrollState: ScrollState,
    private val onSourceTextChange: (String) -> Unit,
    private val isListening: Boolean,
    private val onVoicePartialResult: (String) -> Unit,
    private val onVoiceFinalResult: (String) -> Unit,
    private val onListeningChange: (Boolean) -> Unit,
    private val onVoiceError: (String) -> Unit,
    private val onDone: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = "Edit entry", style = MaterialTheme.typography.titleMedium)
            // Height is held between 120 and 220 dp, and once the text is taller than that the
            // field scrolls with the caller's scrollState, so scroll position survives
            // recomposition of this content.
            TextField(
                value = sheetState.sourceText,
                onValueChange = onSourceTextChange,
                modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp, max = 220.dp)
                    .verticalScroll(scrollState),
                enabled = !sheetState.isReparsing,
                label = DialogComposables.originalMealComposable as @Composable () -> Unit,
                minLines = 4
            )
            // SpaceBetween puts the options at the start of the row and Done at the end, with both
            // centered vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                EditorOptionsRow(
                    !sheetState.isReparsing,
                    isListening,
                    onVoicePartialResult,
                    onVoiceFinalResult,
                    onListeningChange,
                    onVoiceError
                )
                // Done needs non-blank text, so input of only spaces, such as "   ", keeps it
                // disabled even when no reparse is running.
                Button(
                    onClick = onDone,
                    enabled = !sheetState.isReparsing && !sheetState.sourceText.isBlank()
                ) {
                    Text(text = "Done")
                }
            }
        }
    }
}
