/*
 * Starts and stops a speech recognition session on the main thread through a Handler, with
 * SpeechListener reporting recognizer events back to it. start mutes the notification and system
 * streams, tells the UI listening began, posts a SpeechTask and schedules the timeout task. stop
 * clears listening, cancels the timeout and posts a StateTask.
 */
package app.voice

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.SpeechRecognizer
import androidx.compose.runtime.MutableState
import app.ui.SpeechCallbacks

class SpeechInputController(val context: Context, val listeners: SpeechCallbacks) {
    val muter = AudioVolumeMuter(context)
    var recognizer: SpeechRecognizer? = null
    val handler = Handler(Looper.getMainLooper())
    val listener = SpeechListener(this)
    val timeoutTask = SpeechTask(this, 1)
    var retryCount = 0
    var listening = false
    var lastSpeechMillis = 0L

    fun start() {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            return
        }
        listening = true
        lastSpeechMillis = SystemClock.elapsedRealtime()
        // The guard keeps a repeated start from saving the already-muted state over the original
        // one.
        if (!muter.restorePending) {
            muter.restorePending = true
            for (type in AudioVolumeMuter.streamTypes) {
                muter.savedMuteStates[type] = muter.audioManager.isStreamMute(type)
                muter.savedVolumes[type] = muter.audioManager.getStreamVolume(type)
                muter.audioManager.adjustStreamVolume(type, AudioManager.ADJUST_MUTE, 0)
            }
        }
        listeners.listeningCallback.value(true)
        handler.post(SpeechTask(this, 0))
        // Removing first leaves at most one pending timeout, rescheduled 2000 ms from now.
        handler.removeCallbacks(timeoutTask)
        handler.postDelayed(timeoutTask, 2000L)
    }

    fun stop() {
        if (!listening && recognizer == null) {
            return
        }
        listening = false
        handler.removeCallbacks(timeoutTask)
        handler.post(StateTask(this, true))
    }
}
