package app.voice

/**
 * Ends a session: releases the recognizer and restores the muted streams; [notifyListening]
 * also reports the stop, for the paths that have not reported it yet.
 */
class StateTask(val owner: SpeechInputController, val notifyListening: Boolean) : Runnable {
    override fun run() {
        // Cancel comes before destroy.
        owner.recognizer?.let {
            it.cancel()
            it.destroy()
        }
        // Cleared so the next kind 0 run creates a new recognizer.
        owner.recognizer = null
        owner.muter.restore()
        if (notifyListening) {
            owner.listeners.listeningCallback.value(false)
        }
    }
}
