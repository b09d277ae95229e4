package app.meallog

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.SpeechCallbacks
import app.voice.SpeechInputController
import com.lanvarix.app.R
import kotlinx.coroutines.CoroutineScope

/** Set by the attach menu's Dictate; [VoiceInputControls] below it starts dictation and clears it. */
internal val LocalDictationRequest = compositionLocalOf<MutableState<Boolean>?> { null }

/**
 * The microphone button: a tap starts dictation (after the availability check and the
 * RECORD_AUDIO request) and a second tap stops it. Recognised text goes to [onPartialResult] and
 * [onFinalResult], the listening state to [onListeningChange], failures to [onError].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun VoiceInputControls(
    enabled: Boolean,
    isListening: Boolean,
    onPartialResult: (String) -> Unit,
    onFinalResult: (String) -> Unit,
    onListeningChange: (Boolean) -> Unit,
    onError: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The controller outlives recompositions; these states hand it the latest callbacks.
    val listeningCallback = remember { mutableStateOf(onListeningChange) }
    val errorCallback = remember { mutableStateOf(onError) }
    val resultCallback = remember { mutableStateOf(onFinalResult) }
    val partialResultCallback = remember { mutableStateOf(onPartialResult) }
    listeningCallback.value = onListeningChange
    errorCallback.value = onError
    resultCallback.value = onFinalResult
    partialResultCallback.value = onPartialResult
    // Keyed on context, so a new context builds a new controller, and the DisposableEffect below
    // stops the old one.
    val controller = remember(context) {
        SpeechInputController(
            context,
            SpeechCallbacks(context, listeningCallback, errorCallback, resultCallback, partialResultCallback),
        )
    }
    // Marks a start that waits on the permission result; PermissionResultHandler clears it on
    // every result.
    val pendingStart = remember { mutableStateOf(false) }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultHandler(controller, context, pendingStart, errorCallback),
    )
    // Disabling the controls stops a running session.
    LaunchedEffect(enabled, block = VoiceStopEffect(enabled, controller, null) as suspend CoroutineScope.() -> Unit)
    // Runs when the controller is replaced or the controls leave composition, so no session
    // outlives them.
    DisposableEffect(controller) {
        onDispose { controller.stop() }
    }
    // Rebuilt on every composition so it sees the current isListening and the latest launcher.
    val starter = VoiceInputStarter(isListening, controller, context, permissionLauncher, errorCallback, pendingStart)
    // The attach menu's Dictate starts dictation as a tap on the microphone does.
    val dictationRequest = LocalDictationRequest.current
    // Keyed on the request's value, so resetting it to false reruns the effect, which then does
    // nothing.
    LaunchedEffect(dictationRequest?.value) {
        if (dictationRequest?.value == true) {
            // Cleared before starting, so each request is handled at most once.
            dictationRequest.value = false
            // A request while disabled or already listening is dropped, not deferred.
            if (enabled && !isListening) starter()
        }
    }
    IconButton(
        onClick = starter,
        modifier = modifier,
        enabled = enabled,
    ) {
        // Icon, description and tint all follow isListening, so the button always offers the
        // opposite action.
        Icon(
            if (isListening) Icons.Filled.Stop else Icons.Filled.Mic,
            contentDescription = stringResource(if (isListening) R.string.meal_voice_stop else R.string.meal_voice_start),
            tint = if (isListening) MaterialTheme.colorScheme.primary else LocalContentColor.current,
        )
    }
}
