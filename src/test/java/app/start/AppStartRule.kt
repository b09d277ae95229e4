package app.start

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import app.api.ApiSettings
import app.data.meal.dataStore
import app.preferences.AppState
import backend.BackendStandIn
import com.lanvarix.app.LanvarixApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Runs before the activity starts: the backend stand-in, the app pointed at it and an empty
 * preferences store (one per process), so each test starts signed out.
 */
class AppStartRule : ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        // Port 0 lets the backend take a free port. The URL is set before the activity starts and
        // is cleared in after.
        backend = BackendStandIn(0)
        System.setProperty(ApiSettings.BASE_URL_PROPERTY, backend.baseUrl())
        val application = RuntimeEnvironment.getApplication() as LanvarixApplication
        runBlocking {
            // The application's preferences start their first read of the store when it is
            // created. A collector whose first read overlaps a write can miss that write (seen with
            // DataStore 1.1.1: the app kept the last test's sign-in), so a stored state is cleared
            // only once that read has landed.
            if (application.dataStore.data.first().asMap().isNotEmpty()) {
                // Returns once the preferences show the stored state, meaning their first read has
                // landed. After five seconds the store is cleared anyway.
                withTimeoutOrNull(5_000) { application.userPreferences.state.first { it != AppState() } }
                application.dataStore.edit { it.clear() }
            }
        }
    }

    override fun after() {
        System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
        backend.stop()
    }
}

/**
 * How long a test waits for the screen to show something. The first test in a JVM starts cold
 * (class loading, the first composition) and takes several seconds before its first screen.
 */
const val SCREEN_WAIT_MS = 30_000L

/**
 * Waits until a node with [text] (or, with [substring], containing it) is shown; the app's work
 * runs on other threads and the main looper.
 */
fun AndroidComposeTestRule<*, *>.awaitText(text: String, substring: Boolean = false) {
    // Polls the semantics tree instead of asserting once, since the text can appear only after
    // background work.
    waitUntil(SCREEN_WAIT_MS) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
}

/**
 * Signs in with the dev "continue" button and skips onboarding, ending on the Log tab. The button
 * is shown disabled while a sign-out or wipe still runs, so it waits until it is enabled.
 */
fun AndroidComposeTestRule<*, *>.signInAndSkipOnboarding() {
    waitUntil(SCREEN_WAIT_MS) { onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Continue").performClick()
    // Each click opens a new screen, so each step waits for its text before clicking.
    awaitText("Skip for now")
    onNodeWithText("Skip for now").performClick()
    awaitText("Settings")
}
