package app.voice

import android.content.Intent
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Posted by [SpeechInputController]: kind 0 (re)starts recognition, kind 1 is the silence timeout
 * that stops listening after 2 seconds without speech.
 */
class SpeechTask(val owner: SpeechInputController, val kind: Int) : Runnable {
    /**
     * Runs on the owner's handler; kind 0 starts a phrase and any other kind is the silence check.
     */
    override fun run() {
        // Posts still queued after the session ends fall through here and do nothing.
        if (!owner.listening) {
            return
        }
        when (kind) {
            0 -> {
                // One recognizer serves the whole session; each run asks it for the next phrase.
                val recognizer = owner.recognizer
                    ?: SpeechRecognizer.createSpeechRecognizer(owner.context).also {
                        // The listener is attached before the recognizer is stored, so it is set
                        // once per recognizer.
                        it.setRecognitionListener(owner.listener)
                        owner.recognizer = it
                    }
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                recognizer.startListening(intent)
            }
            else -> {
                // elapsedRealtime keeps counting through wall-clock changes, so setting the clock
                // cannot shorten or stretch the timeout.
                val silentMillis = SystemClock.elapsedRealtime() - owner.lastSpeechMillis
                // Example: 1500 ms since the last speech reposts this task for 500 ms; 2000 ms or
                // more stops.
                if (silentMillis >= 2000L) {
                    owner.stop()
                } else {
                    // Speech came in since this was posted: wait out the rest of the 2 seconds.
                    owner.handler.postDelayed(this, 2000L - silentMillis)
                }
            }
        }
    }
}
