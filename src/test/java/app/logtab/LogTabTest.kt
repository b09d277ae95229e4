/*
 * Drives MainActivity's Log tab through Compose semantics under Robolectric, after AppStartRule
 * and signInAndSkipOnboarding have brought the app to it. Each test that checks totals first reads
 * today's kcal from the application's meal repository. It then waits for the progress text to show
 * that value plus the expected change, so meals that earlier tests logged today don't spoil the
 * sums. The composer's buttons are found by their place next to the "What did you eat?" field. The
 * camera, permission and speech flows are answered through Robolectric shadows of the activity,
 * the package manager and SpeechRecognizer.
 */
package app.logtab

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.data.meal.MealLogItemInput
import app.start.AppStartRule
import app.start.SCREEN_WAIT_MS
import app.start.awaitText
import app.start.signInAndSkipOnboarding
import com.lanvarix.app.LanvarixApplication
import com.lanvarix.app.MainActivity
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The Log tab from MainActivity: a typed meal is analysed and listed, its items edited and deleted, and dictation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LogTabTest {
    private val start = AppStartRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * AppStartRule is the outer rule, so its setup runs before the activity launches and its
     * teardown runs after the compose rule has finished.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(start).around(compose)

    /**
     * A getter, so each use looks up the current Robolectric application and casts it to
     * LanvarixApplication for its repositories.
     */
    private val application get() = RuntimeEnvironment.getApplication() as LanvarixApplication

    /** Today's calories as the progress panel adds them up. */
    private fun todaysKcal(): Int = runBlocking {
        // Adds up the kcal of every item in every log from today, as the repository's flow first
        // emits them.
        application.mealRepository.logsBetween(LocalDate.now(), LocalDate.now()).first().sumOf { log -> log.items.sumOf { it.kcal } }
    }

    @Test
    fun aTypedMealIsAnalysedAndShownWithItsItemsAndTotalOnToday() {
        compose.signInAndSkipOnboarding()
        val before = todaysKcal()
        sendMeal("2 eggs and 1 slice toast")

        compose.awaitText("Entry added")
        // The total is followed by " / " before the goal, so a substring match on the new sum
        // finds it; 224 comes from the eggs and the toast together.
        compose.awaitText("${before + 224} / ", substring = true)
        // The day's newest meal is the list's last; earlier tests may have logged more today.
        val list = compose.onNode(hasScrollToIndexAction())
        // A scroll fails while the meal isn't yet in the lazy list, so it is retried until one
        // scroll succeeds.
        compose.waitUntil(SCREEN_WAIT_MS) { runCatching { list.performScrollToNode(hasText("2 eggs and 1 slice toast", substring = true)) }.isSuccess }
        // 2 x 72 kcal of egg and 80 of toast.
        list.performScrollToNode(hasText("144 kcal"))
        list.performScrollToNode(hasText("80 kcal"))
    }

    @Test
    fun anEditedItemUpdatesTheListAndTotalAndADeleteWaitsForConfirm() {
        compose.signInAndSkipOnboarding()
        runBlocking {
            // Written straight to the repository with the current time, so the meal lands on today
            // without going through the composer.
            application.mealRepository.addEntries(
                "bagel and apple",
                false,
                "manual",
                listOf(MealLogItemInput("Bagel", 1.0, "pc", 140, 10.0, 55.0, 1.5), MealLogItemInput("Apple", 1.0, "pc", 95, 0.5, 25.0, 0.3)),
                System.currentTimeMillis(),
            )
        }
        // Read after the insert, so before already holds the bagel's 140 and the apple's 95.
        val before = todaysKcal()
        compose.awaitText("Bagel")
        compose.onNodeWithText("Bagel").performClick()
        compose.awaitText("Edit item")
        // The kcal field is found as the editable node showing 140; replacing it with 200 raises
        // the day's total by 60.
        compose.onNode(hasSetTextAction() and hasText("140")).performTextReplacement("200")
        compose.onNodeWithText("Save").performClick()

        compose.awaitText("200 kcal")
        compose.awaitText("${before + 60} / ", substring = true)

        compose.onNodeWithText("Apple").performClick()
        compose.awaitText("Edit item")
        compose.onNodeWithText("Delete").performClick()
        compose.awaitText("Delete Apple?")
        // The confirm dialog has its own Delete beside the "Delete Apple?" title; matching on that
        // sibling picks it over the editor's button.
        compose.onNode(hasText("Delete") and hasAnySibling(hasText("Delete Apple?"))).performClick()
        // Waits until no node shows Apple before checking that the total has dropped by the
        // apple's 95 kcal.
        compose.waitUntil(SCREEN_WAIT_MS) { compose.onAllNodes(hasText("Apple")).fetchSemanticsNodes().isEmpty() }
        compose.awaitText("${before + 60 - 95} / ", substring = true)
    }

    /** The composer's buttons without a label: attach first, send (or cancel) last. */
    private fun composerButtons() =
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("What did you eat?")) and !hasSetTextAction() and !hasContentDescription("Dictate meal"))

    /** Types [text] into the composer and taps send. */
    private fun sendMeal(text: String) {
        // onNode needs exactly one match, so this relies on the composer being the only editable
        // node on screen.
        compose.onNode(hasSetTextAction()).performTextInput(text)
        composerButtons().onLast().performClick()
    }

    @Test
    fun aPhotoTakenWithTheCameraIsAttachedAndSentAsAMeal() {
        // With CAMERA already granted, Take photo goes to the capture intent; the
        // refused-permission test below shows the request that happens without it.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        compose.signInAndSkipOnboarding()
        val before = todaysKcal()
        compose.onNode(hasSetTextAction()).performTextInput("1 apple")
        composerButtons().onFirst().performClick()
        compose.onNodeWithText("Take photo").performClick()
        // Robolectric records the started activity instead of opening a camera; the test answers
        // it with an 8x8 bitmap in the "data" extra.
        val request = shadowOf(compose.activity).peekNextStartedActivityForResult()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        compose.waitUntil(SCREEN_WAIT_MS) { compose.onAllNodes(hasContentDescription("Meal photo")).fetchSemanticsNodes().isNotEmpty() }
        composerButtons().onLast().performClick()
        compose.awaitText("Entry added")
        // The sent meal adds 95 kcal, the same amount that "1 apple" alone adds in the two-meal
        // test.
        compose.awaitText("${before + 95} / ", substring = true)
    }

    @Test
    fun anItemAddedManuallyFromTheAttachMenuCountsToday() {
        compose.signInAndSkipOnboarding()
        val before = todaysKcal()
        composerButtons().onFirst().performClick()
        compose.onNodeWithText("Add manually").performClick()
        compose.awaitText("Save")
        // The manual form's fields are found as editable nodes by the text they show, Name and
        // kcal.
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Plum")
        compose.onNode(hasSetTextAction() and hasText("kcal")).performTextInput("30")
        compose.onNodeWithText("Save").performClick()
        compose.awaitText("${before + 30} / ", substring = true)
    }

    @Test
    fun aRefusedCameraPermissionShowsAMessageAndAttachesNothing() {
        compose.signInAndSkipOnboarding()
        composerButtons().onFirst().performClick()
        compose.onNodeWithText("Take photo").performClick()
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Answers the recorded request as denied by calling the activity's permission callback
        // directly with the same request code.
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        compose.awaitText("Camera permission is needed to take a photo.")
        assertEquals(0, compose.onAllNodes(hasContentDescription("Meal photo")).fetchSemanticsNodes().size)
    }

    @Test
    fun aSecondMealCanBeSentWhileTheFirstOnesMessageShows() {
        compose.signInAndSkipOnboarding()
        val before = todaysKcal()
        sendMeal("1 apple")
        compose.awaitText("Entry added")
        sendMeal("2 eggs")
        // The second send follows while the first meal's "Entry added" message may still be
        // showing; both meals count, 95 + 144.
        compose.awaitText("${before + 95 + 144} / ", substring = true)
    }

    /** The device's speech service, as SpeechRecognizer.isRecognitionAvailable looks it up, and the microphone allowed. */
    private fun installRecogniser() {
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(application.packageManager).addServiceIfNotPresent(service)
        // The intent filter for RecognitionService.SERVICE_INTERFACE is what makes the package
        // manager list this component as a recognition service.
        shadowOf(application.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Listening shows as a button described as "Stop dictation" appearing.
     */
    private fun awaitListening() =
        compose.waitUntil(SCREEN_WAIT_MS) { compose.onAllNodes(hasContentDescription("Stop dictation")).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun dictateFromTheAttachMenuStartsListening() {
        installRecogniser()
        compose.signInAndSkipOnboarding()
        composerButtons().onFirst().performClick()
        // Dictate in the attach menu leads to the same listening state that the microphone test
        // below waits for.
        compose.onNodeWithText("Dictate").performClick()
        awaitListening()
    }

    @Test
    fun theMicrophoneWritesTheRecognisedTextIntoTheComposer() {
        installRecogniser()
        compose.signInAndSkipOnboarding()

        compose.onNodeWithContentDescription("Dictate meal").performClick()
        awaitListening()
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("two eggs and toast")) }
        // The shadow passes the bundle to the latest recogniser's listener as a finished
        // recognition; its single entry is the text expected in the composer.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        compose.awaitText("two eggs and toast")
    }
}
