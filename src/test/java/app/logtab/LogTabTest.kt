package app.logtab

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.data.meal.MealLogItemInput
import app.start.AppStartRule
import app.start.awaitText
import app.start.signInAndSkipOnboarding
import com.lanvarix.app.LanvarixApplication
import com.lanvarix.app.MainActivity
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(start).around(compose)

    private val application get() = RuntimeEnvironment.getApplication() as LanvarixApplication

    /** Today's calories as the progress panel adds them up. */
    private fun todaysKcal(): Int = runBlocking {
        application.dataRepository.logsBetween(LocalDate.now(), LocalDate.now()).first().sumOf { log -> log.items.sumOf { it.kcal } }
    }

    @Test
    fun aTypedMealIsAnalysedAndShownWithItsItemsAndTotalOnToday() {
        compose.signInAndSkipOnboarding()
        val before = todaysKcal()
        compose.onNode(hasSetTextAction()).performTextInput("2 eggs and 1 slice toast")
        compose.onNodeWithContentDescription("Send").performClick()

        compose.awaitText("Entry added")
        compose.awaitText("2 eggs and 1 slice toast", substring = true)
        // 2 x 72 kcal of egg and 80 of toast.
        compose.onNodeWithText("144 kcal").assertExists()
        compose.onNodeWithText("80 kcal").assertExists()
        compose.awaitText("${before + 224} / ", substring = true)
    }

    @Test
    fun anEditedItemUpdatesTheListAndTotalAndADeleteWaitsForConfirm() {
        compose.signInAndSkipOnboarding()
        runBlocking {
            application.dataRepository.addEntries(
                "bagel and apple",
                false,
                "manual",
                listOf(MealLogItemInput("Bagel", 1.0, "pc", 140, 10.0, 55.0, 1.5), MealLogItemInput("Apple", 1.0, "pc", 95, 0.5, 25.0, 0.3)),
                System.currentTimeMillis(),
            )
        }
        val before = todaysKcal()
        compose.awaitText("Bagel")
        compose.onNodeWithText("Bagel").performClick()
        compose.awaitText("Edit item")
        compose.onNode(hasSetTextAction() and hasText("140")).performTextReplacement("200")
        compose.onNodeWithText("Save").performClick()

        compose.awaitText("200 kcal")
        compose.awaitText("${before + 60} / ", substring = true)

        compose.onNodeWithText("Apple").performClick()
        compose.awaitText("Edit item")
        compose.onNodeWithText("Delete").performClick()
        compose.awaitText("Delete Apple?")
        compose.onNode(hasText("Delete") and hasAnySibling(hasText("Delete Apple?"))).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Apple")).fetchSemanticsNodes().isEmpty() }
        compose.awaitText("${before + 60 - 95} / ", substring = true)
    }

    @Test
    fun theMicrophoneWritesTheRecognisedTextIntoTheComposer() {
        // The device's speech service, as SpeechRecognizer.isRecognitionAvailable looks it up.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(application.packageManager).addServiceIfNotPresent(service)
        shadowOf(application.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        compose.signInAndSkipOnboarding()

        compose.onNodeWithContentDescription("Dictate meal").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Stop dictation")).fetchSemanticsNodes().isNotEmpty() }
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("two eggs and toast")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        compose.awaitText("two eggs and toast")
    }
}
