/*
 * Keeps the mute state and volume of the notification and system streams so they can be put back
 * after listening. SpeechInputController.start fills the saved maps and sets restorePending.
 * restore reapplies the saved values once and empties the maps.
 */
package app.voice

import android.content.Context
import android.media.AudioManager

class AudioVolumeMuter(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var restorePending = false

    val savedMuteStates = LinkedHashMap<Int, Boolean>()
    val savedVolumes = LinkedHashMap<Int, Int>()

    fun restore() {
        if (!restorePending) {
            return
        }
        // Cleared first, so a later call returns at once until restorePending is set again.
        restorePending = false
        for (type in streamTypes) {
            // A stream with no saved entry is unmuted and keeps its current volume.
            val wasMuted = savedMuteStates[type] ?: false
            val volume = savedVolumes[type] ?: audioManager.getStreamVolume(type)
            audioManager.setStreamMute(type, wasMuted)
            if (!wasMuted) {
                audioManager.setStreamVolume(type, volume, 0)
            }
        }
        savedMuteStates.clear()
        savedVolumes.clear()
    }

    companion object {
        // Notification and system streams, silenced while listening.
        val streamTypes: IntArray = intArrayOf(
            AudioManager.STREAM_NOTIFICATION,
            AudioManager.STREAM_SYSTEM,
        )
    }
}
