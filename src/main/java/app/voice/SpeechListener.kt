/*
 * Receives SpeechRecognizer callbacks for a SpeechInputController and acts on it through the
 * controller's main-thread handler. Every callback with logic ignores events once owner.listening
 * is false. Final and partial results are trimmed, forwarded to the UI callbacks when non-empty
 * and refresh lastSpeechMillis. Final results and most errors restart listening by posting a
 * SpeechTask, while network and permission errors shut the session down with a message.
 */
package app.voice

import android.os.Bundle
import android.os.SystemClock
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.widget.Toast

class SpeechListener(val owner: SpeechInputController) : RecognitionListener {
    override fun onError(error: Int) {
        if (!owner.listening) {
            return
        }
        // Network and permission errors end the session; any other error restarts listening.
        when (error) {
            // Network, network timeout and permission errors fall through to the shutdown below.
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT, SpeechRecognizer.ERROR_NETWORK, SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
            }
            // Example: ERROR_NO_MATCH while listening refreshes lastSpeechMillis, posts a new
            // SpeechTask and returns, so the user sees no message.
            SpeechRecognizer.ERROR_CLIENT, SpeechRecognizer.ERROR_SPEECH_TIMEOUT, SpeechRecognizer.ERROR_NO_MATCH, SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                owner.lastSpeechMillis = SystemClock.elapsedRealtime()
                if (owner.listening) {
                    owner.handler.post(SpeechTask(owner, 0))
                }
                return
            }
            else -> {
                // Audio and server errors and any unknown code restart without a fresh speech time.
                owner.handler.post(SpeechTask(owner, 0))
                return
            }
        }
        // Reached only for network, network timeout and permission errors, so the messages for other
        // codes are never shown here.
        owner.listening = false
        // The pending timeout is cancelled so it cannot run after this shutdown.
        owner.handler.removeCallbacks(owner.timeoutTask)
        val listeners = owner.listeners
        listeners.listeningCallback.value(false)
        val msg = when (error) {
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network timeout."
            SpeechRecognizer.ERROR_NETWORK -> "Network error (online ASR may need connectivity)."
            SpeechRecognizer.ERROR_AUDIO -> "Audio recording error."
            SpeechRecognizer.ERROR_SERVER -> "Recognition server error."
            SpeechRecognizer.ERROR_CLIENT -> "Client error."
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech input."
            SpeechRecognizer.ERROR_NO_MATCH -> "No speech detected."
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "Recognizer busy. Try again."
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Microphone permission required."
            else -> "Recognition error (" + error + ")."
        }
        // Example: ERROR_NETWORK passes this check, so its network message goes to errorCallback
        // and also appears as a short toast.
        if (error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT || error == SpeechRecognizer.ERROR_NETWORK || error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
            listeners.errorCallback.value(msg)
            Toast.makeText(listeners.context, msg, Toast.LENGTH_SHORT).show()
        }
        // The shutdown ends by posting a StateTask with false, while stop posts one with true.
        owner.handler.post(StateTask(owner, false))
    }

    override fun onResults(results: Bundle?) {
        if (!owner.listening) {
            return
        }
        // Only the first candidate in RESULTS_RECOGNITION is used; a null bundle, a missing list
        // or an empty list all give empty text.
        val topResult = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.let {
            it.firstOrNull()
        }
        val text = if (topResult != null) {
            topResult.trim()
        } else {
            ""
        }
        val now = SystemClock.elapsedRealtime()
        // Empty text neither refreshes the speech time nor reaches resultCallback, but listening
        // still restarts below.
        if (text.length > 0) {
            owner.lastSpeechMillis = SystemClock.elapsedRealtime()
            owner.listeners.resultCallback.value(text)
        }
        if (owner.listening) {
            owner.handler.post(SpeechTask(owner, 0))
        }
    }

    override fun onPartialResults(partialResults: Bundle?) {
        if (!owner.listening) {
            return
        }
        // Partial results use the same first-candidate rule but never post a SpeechTask.
        val topResult = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.let {
            it.firstOrNull()
        }
        val text = if (topResult != null) {
            topResult.trim()
        } else {
            ""
        }
        if (text.length > 0) {
            owner.lastSpeechMillis = SystemClock.elapsedRealtime()
            owner.listeners.partialResultCallback.value(text)
        }
    }

    /**
     * These callbacks carry no logic; RecognitionListener requires each one to be implemented.
     */
    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    override fun onReadyForSpeech(params: Bundle?) {
    }

    override fun onBeginningOfSpeech() {
        // Speech starting refreshes lastSpeechMillis before any result arrives.
        owner.lastSpeechMillis = SystemClock.elapsedRealtime()
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEndOfSpeech() {
    }
}
