/*
 * Copies the content behind a picked Uri into a new, randomly named file under the cache's
 * draft-images folder. It returns that file, or null when the stream is missing, the copy is empty
 * or any step throws.
 */
package app.meallog

import android.app.Application
import android.net.Uri
import java.io.File
import java.util.UUID

/**
 * Copies a picked image into the draft cache directory; returns null on failure or an empty copy.
 */
class CopyImageToCacheSuspend(
    private val viewModel: MealLogViewModel,
    private val uri: Uri
) {
    suspend operator fun invoke(): File? {
        val app = viewModel.getApplication<Application>()
        return try {
            val cacheDir = File(app.cacheDir, "draft-images").apply { mkdirs() }
            val mime = app.contentResolver.getType(uri)
            // Either png check picks png: a MIME type such as image/png, or a Uri ending in .png.
            // Anything else is saved as jpg.
            val extension = when {
                mime?.endsWith("png", ignoreCase = true) == true -> "png"
                uri.toString().endsWith(".png", ignoreCase = true) -> "png"
                else -> "jpg"
            }
            val file = File(cacheDir, "${UUID.randomUUID()}.$extension")
            app.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            // An empty copy is removed so no zero-byte file stays in the cache.
            if (file.length() == 0L) {
                file.delete()
                null
            } else {
                file
            }
        } catch (e: Exception) {
            null
        }
    }
}
