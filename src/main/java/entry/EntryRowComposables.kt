package entry

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.meallog.MealInputDecorationBox
import app.meallog.VoiceInputControls
import coil3.compose.AsyncImage

/** The meal composer row of the Log tab, in the compiled form its restart lambda calls. */
object EntryRowComposables {
    /**
     * The text field, the attached photo, send (or cancel while the meal is analysed) and manual
     * entry. The dictation callbacks belong to the voice controls.
     */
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
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            ComposerRow(
                text,
                onTextChange as (String) -> Unit,
                imageUri,
                onImageAttached as (Uri?) -> Unit,
                { onImageRemoved() },
                isParsing,
                enabled && !isEditing && !isDictating,
                enabled && !isEditing,
                isDictating,
                onDictationListeningChanged as (Boolean) -> Unit,
                onDictationPartial as (String) -> Unit,
                onDictationResult as (String) -> Unit,
                onShowMessage as (String) -> Unit,
                { onCommit() },
                { onCancel() },
                { onManualEntry() },
                if (defaults and 0x20000 != 0 || modifier == null) Modifier else modifier,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

@Composable
private fun ComposerRow(
    text: String,
    onTextChange: (String) -> Unit,
    imageUri: Uri?,
    onImageAttached: (Uri?) -> Unit,
    onImageRemoved: () -> Unit,
    isParsing: Boolean,
    enabled: Boolean,
    voiceEnabled: Boolean,
    isDictating: Boolean,
    onDictationListeningChanged: (Boolean) -> Unit,
    onDictationPartial: (String) -> Unit,
    onDictationResult: (String) -> Unit,
    onShowMessage: (String) -> Unit,
    onCommit: () -> Unit,
    onCancel: () -> Unit,
    onManualEntry: () -> Unit,
    modifier: Modifier,
) {
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // A closed picker gives null and leaves any attached photo as it is.
        if (uri != null) onImageAttached(uri)
    }
    OutlinedCard(modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            BasicTextField(
                value = text,
                onValueChange = onTextChange,
                enabled = enabled && !isParsing,
                textStyle = MaterialTheme.typography.bodyLarge.merge(TextStyle(color = MaterialTheme.colorScheme.onSurface)),
                modifier = Modifier.fillMaxWidth(),
                decorationBox = { inner -> MealInputDecorationBox(text, inner) },
            )
            if (imageUri != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(imageUri, "Attached photo", Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                    IconButton(onClick = onImageRemoved, enabled = !isParsing) {
                        Icon(Icons.Filled.Close, contentDescription = "Remove photo")
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onManualEntry, enabled = enabled && !isParsing) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                    Text("Add manually")
                }
                TextButton(
                    onClick = { pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                    enabled = enabled && !isParsing,
                ) {
                    Text("Photo")
                }
                // The microphone stays on while dictating so a second tap can stop it.
                VoiceInputControls(voiceEnabled && !isParsing, isDictating, onDictationPartial, onDictationResult, onDictationListeningChanged, onShowMessage)
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    if (isParsing) {
                        // While the meal is analysed the send button becomes cancel.
                        CircularProgressIndicator(Modifier.padding(end = 8.dp).padding(2.dp))
                        TextButton(onClick = onCancel) { Text("Cancel") }
                    } else {
                        IconButton(onClick = onCommit, enabled = enabled && (text.isNotBlank() || imageUri != null)) {
                            Icon(Icons.Filled.Send, contentDescription = "Send")
                        }
                    }
                }
            }
        }
    }
}
