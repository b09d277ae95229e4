/*
 * Drives MainActivity under Robolectric from the first Continue button, through the goal and units
 * onboarding screens, to the tab bar. It then closes the activity and launches a new one to check
 * what was stored. The rule chain sets up AppStartRule before the Compose rule launches the
 * activity, and tears it down after the activity closes.
 */
package app.start

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lanvarix.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start from MainActivity: sign-in, onboarding, the three tabs, and a restart. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val start = AppStartRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(start).around(compose)

    @Test
    fun devContinueOnboardingAndTabsThenARestartKeepsThem() {
        compose.awaitText("Continue")
        compose.onNodeWithText("Continue").performClick()
        compose.awaitText("What is your primary goal?")
        compose.onNodeWithText("Lose").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.awaitText("Preferred units")
        compose.onNodeWithText("US").performClick()
        compose.onNodeWithText("Finish").performClick()
        compose.awaitText("Settings")
        // Each tab is found by a node that both shows its name and is selectable, so the tab
        // button is hit rather than other text with the same label. The loop ends on Log, which
        // the relaunched activity must show as selected.
        for (tab in listOf("Stats", "Settings", "Log")) {
            compose.onNode(hasText(tab) and isSelectable()).performClick()
            compose.onNode(hasText(tab) and isSelectable()).assertIsSelected()
            if (tab == "Settings") compose.awaitText("Check API")
        }

        // A new activity reads the stored state: still signed in and onboarded.
        compose.activityRule.scenario.close()
        // use closes the second scenario when the block ends, even if an assertion inside it
        // fails.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.awaitText("Settings")
            compose.onNode(hasText("Log") and isSelectable()).assertIsSelected()
        }
    }
}
