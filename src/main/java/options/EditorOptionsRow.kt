package options

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meallog.VoiceInputControls

/** The entry sheet's dictation controls: [VoiceInputControls] under the name the sheet calls. */
@Composable
fun EditorOptionsRow(
    enabled: Boolean,
    isListening: Boolean,
    onPartialResult: (String) -> Unit,
    onFinalResult: (String) -> Unit,
    onListeningChange: (Boolean) -> Unit,
    onError: (String) -> Unit,
    modifier: Modifier = Modifier,
) = VoiceInputControls(enabled, isListening, onPartialResult, onFinalResult, onListeningChange, onError, modifier)
