/*
 * Holds the screen's state as one data class. Every field has a default, so TodayUiState() is the
 * empty starting state, and changes are made through copy.
 */
package app.meallog

import android.net.Uri

data class TodayUiState(
    val inputText: String = "",
    val attachedImageUri: Uri? = null,
    val isLoading: Boolean = false,
    val snackbarMessage: String? = null,
    val snackbarActionLabel: String? = null,
    val pendingAnalyzingText: String? = null,
    val editingItem: MealItemEditorState? = null,
    val editingBlock: MealBlockEditorState? = null,
    val pendingDelete: MealLogViewModel.PendingDelete? = null,
    val composerListening: Boolean = false,
    val blockEditorListening: Boolean = false,
    val progressExpanded: Boolean = false
)
