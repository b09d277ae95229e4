package app.meallog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.compose.runtime.MutableState
import androidx.activity.result.ActivityResultLauncher
import app.voice.SpeechInputController
import com.lanvarix.app.R

/** Voice: recognition from the mic button; degrade when unavailable. */
internal class VoiceInputStarter(
    private val isListening: Boolean,
    private val callbacks: SpeechInputController,
    private val context: Context,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val errorHandler: MutableState<(String) -> Unit>,
    private val pendingStart: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // When isListening is true, a tap stops the recognition that is running instead of starting a
        // new one.
        if (isListening) {
            callbacks.stop()
        } else {
            // Availability is checked before the permission, so devices without a recognizer never
            // see the permission prompt.
            val available = SpeechRecognizer.isRecognitionAvailable(callbacks.context)
            if (!available) {
                val msg = context.getString(R.string.meal_voice_unavailable)
                errorHandler.value(msg)
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            } else {
                val granted = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.RECORD_AUDIO,
                ) == PackageManager.PERMISSION_GRANTED
                if (granted) {
                    callbacks.start()
                } else {
                    // The flag is set before the request, so PermissionResultHandler starts
                    // recognition once the permission is granted.
                    pendingStart.value = true
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        }
    }
}
