/*
 * Builds the Log tab's meal composer card: ItemRow wraps a source-form composable lambda and runs
 * it in the given composer. Inside, it remembers the attach menu and dictation request flags,
 * registers camera, permission and gallery launchers, and hands all of these to MealEditorScreen
 * together with the row's callbacks. Camera pictures are saved as cached JPEG files and reported
 * as file Uris; gallery picks are reported with the Uri they return. Only the 0x20000 bit of
 * defaults is read, to choose between Modifier and the given modifier; changed and changed1 are
 * never read.
 */
package entry

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.meallog.LocalDictationRequest
import app.meallog.MealEditorScreen
import java.io.File
import java.util.UUID

/** The meal composer row of the Log tab, in the compiled form its restart lambda calls. */
object EntryRowComposables {
    /**
     * The composer card ([MealEditorScreen]) over the row's state and callbacks, with the
     * launchers of its attach menu: the camera (after the CAMERA permission) and the gallery.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ItemRow(
        text: String,
        onTextChange: Function1<*, *>,
        imageUri: Uri?,
        onImageAttached: Function1<*, *>,
        onImageRemoved: Function0<*>,
        isParsing: Boolean,
        isEditing: Boolean,
        isDictating: Boolean,
        enabled: Boolean,
        onDictationListeningChanged: Function1<*, *>,
        onDictationPartial: Function1<*, *>,
        onDictationResult: Function1<*, *>,
        onCommit: Function0<*>,
        onCancel: Function0<*>,
        onManualEntry: Function0<*>,
        onShowMessage: Function1<*, *>,
        onDictationAbort: Function0<*>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // The untyped callbacks are cast to their concrete types inside this lambda. The flow of a
        // photo is: the permission result either starts the camera or shows a message, and a
        // non-null preview goes through cachePicture before reaching onImageAttached.
        val content: @Composable () -> Unit = {
            val context = LocalContext.current
            val attach = onImageAttached as (Uri?) -> Unit
            val showMessage = onShowMessage as (String) -> Unit
            val showAttachMenu = remember { mutableStateOf(false) }
            val dictationRequest = remember { mutableStateOf(false) }
            val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { picture ->
                if (picture != null) attach(cachePicture(context, picture))
            }
            val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) camera.launch(null) else showMessage("Camera permission is needed to take a photo.")
            }
            // A closed picker gives null and leaves any attached photo as it is.
            val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) attach(uri)
            }
            OutlinedCard((if (defaults and 0x20000 != 0 || modifier == null) Modifier else modifier).fillMaxWidth()) {
                // The request flag is remembered here and provided through the local, and
                // onDictate sets it to true, so this row and whatever reads the local share the
                // same state object.
                CompositionLocalProvider(LocalDictationRequest provides dictationRequest) {
                    // Submitting needs the row enabled, no edit in progress, and text or a photo;
                    // for example, the text "  " with no image gives false, and adding a photo
                    // makes it true.
                    MealEditorScreen(
                        maxInputHeight = 120.dp,
                        inputScrollState = rememberScrollState(),
                        isEditable = enabled && !isEditing,
                        isSubmitting = isParsing,
                        isListening = isDictating,
                        sourceText = text,
                        onSourceTextChange = onTextChange as (String) -> Unit,
                        photoUri = imageUri,
                        onRemovePhoto = { onImageRemoved() },
                        onVoicePartialResult = onDictationPartial as (String) -> Unit,
                        onVoiceFinalResult = onDictationResult as (String) -> Unit,
                        onListeningChange = onDictationListeningChanged as (Boolean) -> Unit,
                        onVoiceError = showMessage,
                        // Opening the menu and each pick stop a running dictation first.
                        onOpenAttachMenu = { onDictationAbort() },
                        showAttachMenu = showAttachMenu,
                        context = context,
                        cameraLauncher = camera,
                        cameraPermissionLauncher = cameraPermission,
                        galleryLauncher = gallery,
                        onDictate = { dictationRequest.value = true },
                        onCancelSubmit = { onCancel() },
                        canSubmit = enabled && !isEditing && (text.isNotBlank() || imageUri != null),
                        onSubmit = { onCommit() },
                        onManualEntry = { onManualEntry() },
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Keeps the camera's preview picture in the draft image cache and returns its file Uri. */
    private fun cachePicture(context: Context, picture: Bitmap): Uri {
        // A random UUID name keeps each picture in its own file; mkdirs creates the cache folder
        // on first use and changes nothing once it exists.
        val file = File(File(context.cacheDir, "draft-images").apply { mkdirs() }, "${UUID.randomUUID()}.jpg")
        // The picture is written as JPEG at quality 90, and use closes the stream even if compress
        // throws.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result is a file-scheme Uri that points into the app's cache directory.
        return Uri.fromFile(file)
    }
}
