/*
 * Sends meal text and an optional photo for analysis and reports progress through the view model's
 * uiState. It sets a loading state first, then copies the photo into the cache on the IO
 * dispatcher, stopping with a retry snackbar if that copy fails. Otherwise it submits on IO and
 * either passes the returned items to submitMealEntry or shows the error message.
 */
package app.meallog

import android.net.Uri
import app.api.AiError
import app.api.AiSuccess
import app.api.DraftSubmitter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitMealPhoto(
    viewModel: MealLogViewModel,
    text: String,
    photoUri: Uri?,
) {
    // Blank text shows "Photo meal" as the analyzing placeholder.
    viewModel.uiState = viewModel.uiState.copy(
        isLoading = true,
        snackbarMessage = null,
        snackbarActionLabel = null,
        pendingAnalyzingText = text.ifBlank { "Photo meal" },
    )
    val tmpPhoto: File? = photoUri?.let { uri ->
        withContext(Dispatchers.IO) { CopyImageToCacheSuspend(viewModel, uri)() }
    }
    // This fires only when a photo was given but could not be copied. Text-only submissions have a
    // null tmpPhoto and carry on.
    if (photoUri != null && tmpPhoto == null) {
        viewModel.uiState = viewModel.uiState.copy(
            isLoading = false,
            snackbarMessage = "Could not read the attached photo. Try another image.",
            snackbarActionLabel = "Retry",
            pendingAnalyzingText = null,
        )
        return
    }
    val result = withContext(Dispatchers.IO) {
        DraftSubmitter(text, tmpPhoto, viewModel.mealRepository).submit()
    }
    when (result) {
        is AiSuccess ->
            viewModel.submitMealEntry(
                rawText = text,
                hasAttachedPhoto = photoUri != null,
                source = "ai",
                items = result.items,
            )
        is AiError -> viewModel.uiState = viewModel.uiState.copy(
            isLoading = false,
            snackbarMessage = result.message,
            snackbarActionLabel = "Retry",
            pendingAnalyzingText = null,
        )
    }
}
