/*
 * Tests VoiceInputControls on their own in a plain ComponentActivity under Robolectric. They are
 * wired to a MealLogViewModel over an in-memory Room database and driven through Robolectric's
 * shadow speech recogniser. Each test sets the RECORD_AUDIO permission, taps the microphone
 * through the Compose semantics tree, fires recogniser callbacks by hand, and advances the main
 * looper so posted work and timers run. Outcomes are read from the view model's composer text and
 * listening flag, the onError list and the latest toast.
 */
package app.voice

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.room.Room
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.data.meal.MealRepository
import app.goal.DailyNutritionRepository
import app.meallog.MealLogViewModel
import app.meallog.VoiceInputControls
import com.lanvarix.app.data.LanvarixDatabase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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
    /**
     * A new in-memory database for each test instance, closed in closeDatabase after the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(application, LanvarixDatabase::class.java).build()
    private val viewModel =
        MealLogViewModel(application, MealRepository(database.mealLogDao()), DailyNutritionRepository(database.dailyGoalDao()))
    /**
     * Collects every message passed to onError in order, so a test can check both that none
     * arrived and which one did.
     */
    private val errors = mutableListOf<String>()

    /** The composer text, where dictation lands. */
    private val text get() = viewModel.uiState.inputText
    private val listening get() = viewModel.uiState.composerListening

    @After
    fun closeDatabase() {
        database.close()
    }

    @Before
    fun installRecogniser() {
        // The device's speech service, as SpeechRecognizer.isRecognitionAvailable looks it up.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        val packageManager = shadowOf(application.packageManager)
        // Both the service and its recognition intent filter are needed for the availability
        // lookup to find this service.
        packageManager.addServiceIfNotPresent(service)
        packageManager.addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    private fun launch(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Wired as the composer wires them: the view model's dictation handlers.
            VoiceInputControls(
                enabled = true,
                isListening = viewModel.uiState.composerListening,
                onPartialResult = viewModel::onComposerDictationPartial,
                onFinalResult = viewModel::onComposerDictationFinal,
                onListeningChange = viewModel::onComposerDictationListeningChanged,
                onError = { errors += it },
            )
        }
        // Idling once lets the first composition run before the test looks for the microphone
        // button.
        idle()
        return activity
    }

    /**
     * Advances the main looper clock by 50 ms and runs the work that falls due, enough for
     * callbacks and recomposition. It stays far below the silence timing tested separately.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Depth-first search of the view tree for the first view that is a Compose root, whose
     * semantics owner gives access to the nodes.
     */
    private fun View.composeRoot(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() }
        }

    /**
     * Depth-first search for the first node whose content description contains the given text,
     * checking a node before its children.
     */
    private fun SemanticsNode.withDescription(description: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) this
        else children.firstNotNullOfOrNull { it.withDescription(description) }

    private fun ComponentActivity.tapMicrophone() {
        val root = window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode
        // The button is labelled Dictate meal when idle and Stop dictation while listening; the
        // second lookup is forced because one of the two must be present.
        val button = root.withDescription("Dictate meal") ?: root.withDescription("Stop dictation")!!
        // Invoking the semantics click action runs the button's handler directly, with no touch
        // input.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Builds the bundle a recogniser delivers, with the text as the only candidate under
     * RESULTS_RECOGNITION.
     */
    private fun results(text: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    @Test
    fun grantedMicrophoneDictatesPartialThenFinalText() {
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launch()
        activity.tapMicrophone()
        assertTrue(listening)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnPartialResults(results("two eggs"))
        idle()
        assertEquals("two eggs", text)
        // The final result replaces the partial rather than adding to it: the text becomes two
        // eggs and toast, not two eggs followed by two eggs and toast.
        recognizer.triggerOnResults(results("two eggs and toast"))
        idle()
        assertEquals("two eggs and toast", text)
        // A second tap stops listening and releases the recogniser.
        activity.tapMicrophone()
        assertFalse(listening)
        assertEquals("two eggs and toast", text)
        assertTrue(recognizer.isDestroyed)
    }

    @Test
    fun deniedMicrophoneShowsTheMessageAndNothingListens() {
        shadowOf(application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launch()
        activity.tapMicrophone()
        // With the permission denied, the tap asks for RECORD_AUDIO instead of starting a
        // recogniser.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED; the result is delivered by hand because nothing
        // in the test answers the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()
        val message = "Microphone permission is needed to dictate a meal."
        assertEquals(listOf(message), errors)
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertFalse(listening)
        // No recogniser was created on this path, so the shadow has none to return.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }

    @Test
    fun twoSecondsOfSilenceEndDictationAndRestoreTheMutedStreams() {
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val audio = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A notification volume of 5, not zero, lets the test check that the same level comes back
        // after unmuting.
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0)
        val activity = launch()
        activity.tapMicrophone()
        // Starting to listen mutes both the notification and the system streams.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_NOTIFICATION))
        assertTrue(audio.isStreamMute(AudioManager.STREAM_SYSTEM))
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        recognizer.triggerOnPartialResults(results("two"))
        // Speech moved the silence clock: 1.5 s later it is still listening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(listening)
        // Another 600 ms makes 2100 ms since the partial result, past two seconds of silence, so
        // dictation ends. Counted from the tap, 2500 ms have already passed, which shows the
        // partial result reset the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(listening)
        assertTrue(recognizer.isDestroyed)
        assertFalse(audio.isStreamMute(AudioManager.STREAM_NOTIFICATION))
        assertFalse(audio.isStreamMute(AudioManager.STREAM_SYSTEM))
        // Volume 5 comes back, so unmuting restores the earlier level.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION))
    }

    @Test
    fun busyRecogniserRetriesButANetworkErrorEndsWithItsMessage() {
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launch()
        activity.tapMicrophone()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        val firstRequest = recognizer.lastRecognizerIntent
        // A busy error does not end dictation or reach onError; listening stays on and a new
        // request is sent.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_RECOGNIZER_BUSY)
        idle()
        assertTrue(listening)
        // An identity check on the intent shows that startListening ran again after the busy
        // error.
        assertTrue(recognizer.lastRecognizerIntent !== firstRequest)
        assertEquals(emptyList<String>(), errors)
        // A network error ends dictation and releases the recogniser, and its message goes both to
        // onError and to a toast.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NETWORK)
        idle()
        assertFalse(listening)
        assertTrue(recognizer.isDestroyed)
        assertEquals(listOf("Network error (online ASR may need connectivity)."), errors)
        assertEquals(errors.last(), ShadowToast.getTextOfLatestToast())
    }
}
