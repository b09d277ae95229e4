/*
 * Renders the meal input panel: a text field for the description, an optional photo preview, and a
 * toolbar with attach, voice and submit controls. State is hoisted, so the screen reads flags and
 * sourceText and reports user actions through callbacks. The one exception is showAttachMenu,
 * which the screen both reads and writes to open and close the attach menu. The flags isEditable,
 * isSubmitting and isListening decide which controls are enabled, and isSubmitting swaps the send
 * button for a cancel button with a spinner.
 */
package app.meallog

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * Takes the launchers and the Context only to pass them through to AttachMenuItems; this function
 * itself launches nothing.
 */
@Composable
fun MealEditorScreen(
    maxInputHeight: Dp,
    inputScrollState: ScrollState,
    isEditable: Boolean,
    isSubmitting: Boolean,
    isListening: Boolean,
    sourceText: String,
    onSourceTextChange: (String) -> Unit,
    photoUri: Uri?,
    onRemovePhoto: () -> Unit,
    onVoicePartialResult: (String) -> Unit,
    onVoiceFinalResult: (String) -> Unit,
    onListeningChange: (Boolean) -> Unit,
    onVoiceError: (String) -> Unit,
    onOpenAttachMenu: () -> Unit,
    showAttachMenu: MutableState<Boolean>,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    onDictate: () -> Unit,
    onCancelSubmit: () -> Unit,
    canSubmit: Boolean,
    onSubmit: () -> Unit,
    onManualEntry: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            "What did you eat?",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        // The field grows with its text up to maxInputHeight, then scrolls inside the caller-owned
        // inputScrollState, and maxLines = 5 also caps its visible height. It is disabled while
        // submitting or listening, so the text cannot be edited while a submission or dictation is
        // in progress.
        BasicTextField(
            value = sourceText,
            onValueChange = onSourceTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxInputHeight)
                .verticalScroll(inputScrollState)
                .padding(vertical = 2.dp),
            enabled = isEditable && !isSubmitting && !isListening,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
            maxLines = 5,
            minLines = 1,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            decorationBox = { innerTextField -> MealInputDecorationBox(sourceText, innerTextField) },
        )
        // The preview row appears only once a photo is attached; a null photoUri hides it
        // entirely.
        if (photoUri != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = photoUri,
                    contentDescription = stringResource(2131427361),
                    modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
                // Removing the photo is blocked during submission but, unlike typing, is still
                // allowed while listening.
                IconButton(
                    onClick = onRemovePhoto,
                    modifier = Modifier.size(32.dp),
                    enabled = isEditable && !isSubmitting,
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Left group: the attach menu and the voice controls.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The attach button anchors its dropdown menu
                Box {
                    // Disabled once a photo is attached, so the attach menu cannot be opened again
                    // until the photo is removed. The click lambda is remembered with
                    // onOpenAttachMenu as its key, so it is rebuilt only when that callback
                    // changes; it calls onOpenAttachMenu first and then sets showAttachMenu to
                    // true.
                    IconButton(
                        onClick = remember(onOpenAttachMenu) {
                            {
                                onOpenAttachMenu()
                                showAttachMenu.value = true
                            }
                        },
                        modifier = Modifier.size(40.dp),
                        enabled = isEditable && !isSubmitting && photoUri == null,
                    ) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                    // expanded reads showAttachMenu.value, so any write to that state recomposes
                    // the menu open or closed; a dismiss request sets it to false.
                    DropdownMenu(
                        expanded = showAttachMenu.value,
                        onDismissRequest = remember { { showAttachMenu.value = false } },
                    ) {
                        // Receives the launchers, the Context and the same showAttachMenu state
                        // that drives this menu.
                        AttachMenuItems(
                            onOpenAttachMenu,
                            context,
                            cameraLauncher,
                            cameraPermissionLauncher,
                            galleryLauncher,
                            onDictate,
                            showAttachMenu,
                        )
                        // The manual-entry item closes the menu before calling onManualEntry, so
                        // the menu is already marked closed when the callback runs.
                        DropdownMenuItem(
                            text = ScreenComposables.addManuallyComposable as @Composable () -> Unit,
                            onClick = {
                                showAttachMenu.value = false
                                onManualEntry()
                            },
                            leadingIcon = ScreenComposables.editIconComposable as @Composable () -> Unit,
                        )
                    }
                }
                // Voice controls are enabled only when the screen is editable and not submitting;
                // that flag ignores isListening, which is passed in separately.
                VoiceInputControls(
                    isEditable && !isSubmitting,
                    isListening,
                    onVoicePartialResult,
                    onVoiceFinalResult,
                    onListeningChange,
                    onVoiceError,
                    modifier = Modifier.padding(start = 2.dp),
                )
            }
            // Right group: a cancel button plus a spinner while submitting, otherwise the send
            // button.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isSubmitting) {
                    // Cancel has no enabled condition, so it can always be pressed while a
                    // submission is shown as running.
                    IconButton(
                        onClick = onCancelSubmit,
                        modifier = Modifier.size(40.dp),
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                    CircularProgressIndicator(
                        modifier = Modifier.size(28.dp),
                        strokeWidth = 2.dp,
                    )
                } else {
                    // Clipping to CircleShape before background makes the rectangular fill draw as
                    // a circle, and both the fill and the icon tint switch to primary colors only
                    // when canSubmit is true. isEditable is not checked here; canSubmit alone
                    // decides whether sending is possible.
                    IconButton(
                        onClick = onSubmit,
                        modifier = Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .background(
                                if (canSubmit) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                                RectangleShape,
                            ),
                        enabled = canSubmit,
                    ) {
                        Icon(
                            Icons.AutoMirrored.Filled.Send,
                            contentDescription = null,
                            tint = if (canSubmit) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
    }
}
