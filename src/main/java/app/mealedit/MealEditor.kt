@file:OptIn(ExperimentalMaterial3Api::class)

package app.mealedit

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.dispatch.BoundMethodReference
import app.meallog.Item
import app.meallog.Log
import app.meallog.MealBlockEditorState
import app.meallog.MealLogViewModel
import app.meallog.ModalSheetContent
import app.meallog.PendingDeleteDialog
import app.meallog.ScreenContent
import app.ui.settings.MethodReference
import com.google.android.gms.internal.auth.Y_2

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

    /**
     * The Log tab's editors over its list: the item editor sheet while an item is edited, the meal
     * editor sheet while a meal's text is, and the delete confirmation while a delete waits.
     */
    @Composable
    fun Editors(viewModel: MealLogViewModel) {
        val state = viewModel.uiState
        val item = state.editingItem
        if (item != null) {
            val onItemChange = remember(viewModel) { bound(viewModel, "updateItemEditor", 12) }
            Y_2.EditItemSheet(
                item,
                onItemChange as (Any?) -> Unit,
                remember(viewModel) { action(viewModel, "saveItemEditor", 19) },
                if (item.itemId != null) remember(viewModel) { action(viewModel, "requestDeleteItem", 20) } else null,
                remember(viewModel) { action(viewModel, "closeItemEditor", 21) },
                currentComposer,
                0,
            )
        }
        val block = state.editingBlock
        if (block != null) {
            EditorContent(
                block,
                state.blockEditorListening,
                remember(viewModel) { bound(viewModel, "updateBlockText", 13) } as (String) -> Unit,
                remember(viewModel) { bound(viewModel, "onBlockDictationPartial", 15) } as (String) -> Unit,
                remember(viewModel) { bound(viewModel, "onBlockDictationFinal", 16) } as (String) -> Unit,
                remember(viewModel) { bound(viewModel, "onBlockDictationListeningChanged", 14) } as (Boolean) -> Unit,
                remember(viewModel) { { message: String -> viewModel.showMessage(message) } },
                remember(viewModel) { action(viewModel, "closeBlockEditor", 23) },
                remember(viewModel) { action(viewModel, "saveBlockEditor", 22) },
                currentComposer,
                0,
            )
        }
        val pendingDelete = state.pendingDelete
        if (pendingDelete != null) {
            AlertDialog(
                onDismissRequest = remember(viewModel) { action(viewModel, "dismissPendingDelete", 24) },
                confirmButton = remember(viewModel) { PendingDeleteDialog(viewModel, 0) } as @Composable () -> Unit,
                dismissButton = remember(viewModel) { PendingDeleteDialog(viewModel, 1) } as @Composable () -> Unit,
                title = {
                    Text(
                        when (pendingDelete) {
                            is Item -> "Delete ${pendingDelete.name}?"
                            is Log -> "Delete ${pendingDelete.label}?"
                            else -> "Delete?"
                        },
                    )
                },
            )
        }
    }

    /** The view model's no-argument action [kind] ([MethodReference]). */
    @Suppress("UNCHECKED_CAST")
    private fun action(viewModel: MealLogViewModel, name: String, kind: Int): () -> Unit =
        MethodReference(0, viewModel, MealLogViewModel::class.java, name, "$name()V", 0, kind) as () -> Unit

    /** The view model's one-argument handler [kind] ([BoundMethodReference]). */
    private fun bound(viewModel: MealLogViewModel, name: String, kind: Int): (Any?) -> Any? =
        BoundMethodReference(1, viewModel, MealLogViewModel::class.java, name, "$name(Ljava/lang/Object;)V", 0, kind)
}
