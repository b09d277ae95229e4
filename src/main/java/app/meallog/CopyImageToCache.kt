package app.meallog

import android.net.Uri
import java.io.File

/** Copies the picked image at [uri] into the app's cache, as [CopyImageToCacheSuspend]; null on failure. */
internal suspend fun copyImageToCache(viewModel: MealLogViewModel, uri: Uri): File? =
    CopyImageToCacheSuspend(viewModel, uri)()
