package app.voice

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.speech.RecognitionListener
import android.widget.Toast

import androidx.compose.runtime.MutableState
class SpeechListener(val owner: app.voice.SpeechInputController) : RecognitionListener {
    /**
     * Errors arriving after listening stopped are ignored.
     */
    override fun onError(error: Int) {
        if (!owner.listening) {
            return
        }
        // Network and permission errors end the session; any other error restarts listening.
        when (error) {
            // Codes 1, 2 and 9 fall through to the shutdown below.
            1, 2, 9 -> {
            }
            5, 6, 7, 8 -> {
                // Resets the speech clock so the restart is not treated as silence.
                owner.lastSpeechMillis = SystemClock.elapsedRealtime()
                if (owner.listening) {
                    owner.handler.post(SpeechTask(owner, 0))
                }
                return
            }
            else -> {
                // Codes 3 and 4 and any unknown code restart without a fresh speech time.
                owner.handler.post(SpeechTask(owner, 0))
                return
            }
        }
        // Reached only for codes 1, 2 and 9, so the messages for other codes are never shown here.
        owner.listening = false
        owner.handler.removeCallbacks(owner.timeoutTask)
        val listeners = owner.listeners
        ((listeners.listeningCallback as MutableState<*>).value as (Boolean) -> Unit).invoke(false)
        val msg = when (error) {
            1 -> "Network timeout."
            2 -> "Network error (online ASR may need connectivity)."
            3 -> "Audio recording error."
            4 -> "Recognition server error."
            5 -> "Client error."
            6 -> "No speech input."
            7 -> "No speech detected."
            8 -> "Recognizer busy. Try again."
            9 -> "Microphone permission required."
            else -> "Recognition error (" + error + ")."
        }
        // Only these codes are reported to the error callback and shown as a toast.
        if (error == 1 || error == 2 || error == 9) {
            ((listeners.errorCallback as MutableState<*>).value as (String) -> Unit).invoke(msg)
            Toast.makeText(listeners.context as Context, msg, 0).show()
        }
        owner.handler.post(StateTask(owner, false))
    }

    /**
     * A final result is delivered and, while still listening, recognition starts again for the
     * next phrase.
     */
    override fun onResults(results: Bundle?) {
        if (!owner.listening) {
            return
        }
        val topResult = results?.getStringArrayList("results_recognition")?.let {
            it.firstOrNull()
        }
        val text = if (topResult != null) {
            topResult.trim()
        } else {
            ""
        }
        val now = SystemClock.elapsedRealtime()
        // Empty or whitespace-only results are dropped and do not count as speech.
        if (text.length > 0) {
            owner.lastSpeechMillis = SystemClock.elapsedRealtime()
            ((owner.listeners.resultCallback as MutableState<*>).value as (String) -> Unit).invoke(text)
        }
        if (owner.listening) {
            owner.handler.post(SpeechTask(owner, 0))
        }
    }

    /**
     * Partial results refresh the speech time but never restart recognition.
     */
    override fun onPartialResults(partialResults: Bundle?) {
        if (!owner.listening) {
            return
        }
        val topResult = partialResults?.getStringArrayList("results_recognition")?.let {
            it.firstOrNull()
        }
        val text = if (topResult != null) {
            topResult.trim()
        } else {
            ""
        }
        if (text.length > 0) {
            owner.lastSpeechMillis = SystemClock.elapsedRealtime()
            ((owner.listeners.partialResultCallback as MutableState<*>).value as (String) -> Unit).invoke(text)
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    override fun onReadyForSpeech(params: Bundle?) {
    }

    override fun onBeginningOfSpeech() {
        owner.lastSpeechMillis = SystemClock.elapsedRealtime()
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEndOfSpeech() {
    }
}
