package app.voice

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.meallog.VoiceInputControls
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

/** The microphone button: permission, recogniser results into the text, and the denied path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceInputTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val text = mutableStateOf("")
    private val listening = mutableStateOf(false)
    private val errors = mutableListOf<String>()

    @Before
    fun installRecogniser() {
        // The device's speech service, as SpeechRecognizer.isRecognitionAvailable looks it up.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        val packageManager = shadowOf(application.packageManager)
        packageManager.addServiceIfNotPresent(service)
        packageManager.addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    private fun launch(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            VoiceInputControls(
                enabled = true,
                isListening = listening.value,
                onPartialResult = { text.value = it },
                onFinalResult = { text.value = it },
                onListeningChange = { listening.value = it },
                onError = { errors += it },
            )
        }
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun View.composeRoot(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() }
        }

    private fun SemanticsNode.withDescription(description: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) this
        else children.firstNotNullOfOrNull { it.withDescription(description) }

    private fun ComponentActivity.tapMicrophone() {
        val root = window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode
        val button = root.withDescription("Dictate meal") ?: root.withDescription("Stop dictation")!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun results(text: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    @Test
    fun grantedMicrophoneDictatesPartialThenFinalText() {
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launch()
        activity.tapMicrophone()
        assertTrue(listening.value)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnPartialResults(results("two eggs"))
        idle()
        assertEquals("two eggs", text.value)
        recognizer.triggerOnResults(results("two eggs and toast"))
        idle()
        assertEquals("two eggs and toast", text.value)
        // A second tap stops listening and releases the recogniser.
        activity.tapMicrophone()
        assertFalse(listening.value)
        assertTrue(recognizer.isDestroyed)
    }

    @Test
    fun deniedMicrophoneShowsTheMessageAndNothingListens() {
        shadowOf(application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launch()
        activity.tapMicrophone()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()
        val message = "Microphone permission is needed to dictate a meal."
        assertEquals(listOf(message), errors)
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertFalse(listening.value)
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }
}
