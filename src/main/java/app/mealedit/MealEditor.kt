@file:OptIn(ExperimentalMaterial3Api::class)

package app.mealedit

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.meallog.MealBlockEditorState
import app.meallog.ModalSheetContent
import app.meallog.ScreenContent

/** The meal (block) editor sheet, in the compiled form its restart lambda [ScreenContent] calls. */
object MealEditor {
    /**
     * Shows [state]'s meal text in a bottom sheet: [onSourceTextChange] takes typed text, the four
     * voice callbacks go to the sheet's voice controls, [onDismiss] closes the sheet and [onDone]
     * saves. [isListening] tells whether the sheet's voice input is active.
     */
    @JvmStatic
    fun EditorContent(
        state: MealBlockEditorState,
        isListening: Boolean,
        onSourceTextChange: (String) -> Unit,
        onVoicePartialResult: (String) -> Unit,
        onVoiceFinalResult: (String) -> Unit,
        onListeningChange: (Boolean) -> Unit,
        onVoiceError: (String) -> Unit,
        onDismiss: () -> Unit,
        onDone: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1470532101)
        val content: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            ) {
                ModalSheetContent(
                    state,
                    rememberScrollState(),
                    onSourceTextChange,
                    isListening,
                    onVoicePartialResult,
                    onVoiceFinalResult,
                    onListeningChange,
                    onVoiceError,
                    onDone,
                )(this)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
        composer.endRestartGroup()?.updateScope(
            @Suppress("UNCHECKED_CAST")
            (ScreenContent(
                state, isListening, onSourceTextChange, onVoicePartialResult, onVoiceFinalResult,
                onListeningChange, onVoiceError, onDismiss, onDone, changed,
            ) as (Composer, Int) -> Unit),
        )
    }
}
