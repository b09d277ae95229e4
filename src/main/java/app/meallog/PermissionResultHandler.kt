/*
 * Handles the outcome of the microphone permission request. A grant starts recognition only if
 * VoiceInputStarter set the pending flag before asking, and a denial passes the message to the
 * error handler and also shows it as a short toast.
 */
package app.meallog

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.voice.SpeechInputController
import com.lanvarix.app.R

/** RECORD_AUDIO result: starts recognition if a start was pending, reports a denial, then clears the pending flag. */
internal class PermissionResultHandler(
    private val callbacks: SpeechInputController,
    private val context: Context,
    private val pendingStart: MutableState<Boolean>,
    private val errorHandler: MutableState<(String) -> Unit>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted && pendingStart.value) {
            callbacks.start()
        } else if (!granted) {
            val msg = context.getString(R.string.meal_voice_permission_denied)
            errorHandler.value(msg)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
        // The flag is cleared in every case, so a later grant cannot start recognition nobody
        // asked for.
        pendingStart.value = false
    }
}
