/*
 * Checks the Settings tab under Robolectric. It covers theme and unit choices surviving a
 * relaunch, a debounced calorie goal that becomes the Log tab's target, and the API health check
 * before and after the backend held by AppStartRule stops. It also covers sign-out, and account
 * deletion clearing a meal logged for today. Before each test, openSettings signs in, skips
 * onboarding, opens the tab and waits for Check API as the sign that the tab is drawn.
 */
package app.start

import android.os.Looper
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.data.meal.MealLogItemInput
import app.data.meal.MealRepository
import com.lanvarix.app.MainActivity
import com.lanvarix.app.data.LanvarixDatabase
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Settings tab from MainActivity, signed in with the dev session. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    private val start = AppStartRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(start).around(compose)

    @Before
    fun openSettings() {
        compose.signInAndSkipOnboarding()
        compose.onNode(hasText("Settings") and isSelectable()).performClick()
        compose.awaitText("Check API")
    }

    /**
     * Scrolls before clicking, since items lower in the tab may sit outside the visible area.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun darkThemeAndUnitPersistAcrossARestart() {
        click("Dark")
        // The theme is stored first and the screen drawn again in it; the unit menu opens after that.
        compose.waitUntil(SCREEN_WAIT_MS) { runCatching { compose.onNodeWithText("Dark").assertIsSelected() }.isSuccess }
        click("metric")
        // Waiting for ml confirms the unit menu is open before the option is picked; the second
        // wait checks that the chosen value is shown.
        compose.awaitText("ml")
        click("ml")
        compose.awaitText("ml")
        // The first scenario is closed before the second launches, so the theme and unit seen
        // afterwards can only come from storage.
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("Settings")
            compose.onNode(hasText("Settings") and isSelectable()).performClick()
            compose.awaitText("ml")
            compose.onNodeWithText("Dark").assertIsSelected()
        }
    }

    @Test
    fun aChangedGoalIsTheLogTabsTargetWithoutAMealLogged() {
        // The node must both carry the label and accept text input, so the editable field is
        // matched and not a separate label node.
        compose.onNode(hasSetTextAction() and hasText("Calories (kcal)")).performScrollTo().performTextReplacement("2500")
        // The goal is saved 450 ms after the last edit, on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450))
        compose.awaitText("Saved at", substring = true)
        compose.onNode(hasText("Log") and isSelectable()).performClick()
        compose.awaitText("/ 2500 kcal", substring = true)
    }

    @Test
    fun checkApiShowsTheHealthLinesOrTheErrorWhenDown() {
        click("Check API")
        compose.awaitText("Meal analysis: ok")
        compose.awaitText("Last checked", substring = true)
        // Stopping the backend makes the next click of the same button fail its request, so the
        // screen has to switch from the health lines to the unreachable line.
        start.backend.stop()
        click("Check API")
        compose.awaitText("API: unreachable")
    }

    @Test
    fun signOutShowsTheSignInScreen() {
        click("Sign out")
        compose.awaitText("Sign in with Google")
    }

    @Test
    fun deleteAccountCancelKeepsItAndConfirmWipesTheLog() {
        // The test relies on this instance from getInstance being the one the app deletes from
        // when the account is deleted.
        val meals = MealRepository(LanvarixDatabase.getInstance(RuntimeEnvironment.getApplication()).mealLogDao())
        val dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            // Stamped one millisecond after the start of today, so the meal belongs to today's day
            // query.
            meals.addEntries("Apple", false, "manual", listOf(MealLogItemInput("Apple", 1.0, "pc", 95, 0.5, 25.0, 0.3)), dayStart + 1)
        }
        click("Delete account")
        compose.onNodeWithText("Cancel").performClick()
        compose.awaitText("Check API")
        click("Delete account")
        compose.onNodeWithText("Confirm").performClick()
        compose.signInAndSkipOnboarding()
        // After the confirm and a new sign-in, the day query must return no items, including the
        // meal added above.
        runBlocking { assertEquals(emptyList<Any>(), meals.observeItemsForDay(dayStart).first()) }
    }
}
