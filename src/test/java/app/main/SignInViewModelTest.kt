/*
 * Runs SignInViewModel's actions (dev sign-in, theme and units, sign-out, account deletion, health
 * checks and the local wipe) against a local HTTP backend. The backend's base URL is set as a
 * system property before each test. The preferences DataStore is cleared in setUp, and fresh
 * UserPreferences or view models are built afterwards to see what persisted. awaitState drives the
 * main looper while collecting uiStateFlow. Some tests then call the backend with OkHttp to
 * confirm that a session token no longer works.
 */
package app.main

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.api.ApiSettings
import app.auth.AuthSession
import app.data.meal.MealLogItemInput
import app.data.meal.MealRepository
import app.data.meal.dataStore
import repository.DatabaseRepository
import app.preferences.UserPreferences
import backend.BackendStandIn
import com.lanvarix.app.data.LanvarixDatabase
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.theme.ThemeMode

/** The sign-in view model's actions, through the factory the settings screen uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn(0)
    private lateinit var preferences: UserPreferences

    @Before
    fun setUp() {
        System.setProperty(ApiSettings.BASE_URL_PROPERTY, backend.baseUrl())
        // The preferences store is one per process, so each test starts from an empty one.
        runBlocking { context.dataStore.edit { it.clear() } }
        preferences = UserPreferences(context)
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * The same UserPreferences fills both of the factory's first two parameters; a new
     * ViewModelStore each time gives a new view model rather than a cached one.
     */
    private fun newViewModel(container: UserPreferences = preferences): SignInViewModel =
        ViewModelProvider(ViewModelStore(), SignInViewModelFactory(container, container, context))[SignInViewModel::class.java]

    /** Runs the main looper until no action is busy and [done] holds, keeping the state collected. */
    private fun SignInViewModel.awaitState(done: (AppUiState) -> Boolean): AppUiState {
        // A collector stays on uiStateFlow for the whole wait and is cancelled in finally, whether
        // the wait returns or throws.
        val collector = viewModelScope.launch { uiStateFlow.collect {} }
        val deadline = System.currentTimeMillis() + 10_000
        try {
            while (true) {
                // idle() runs what is queued on the main looper, where viewModelScope's coroutines
                // are dispatched, before the state is read.
                shadowOf(Looper.getMainLooper()).idle()
                val state = uiStateFlow.value
                // busy is read from uiState and must also be false, so a state seen partway
                // through an action never counts as done.
                if (!uiState.value.busy && done(state)) return state
                if (System.currentTimeMillis() > deadline) throw AssertionError("state never reached: $state")
                Thread.sleep(10)
            }
        } finally {
            collector.cancel()
        }
    }

    /** A session the stand-in backend issued, as Google sign-in stores it. */
    private fun backendSession(subject: String): AuthSession {
        // The token sent is three dot-separated parts whose middle one is the unpadded base64url
        // JSON carrying subject as "sub"; the reply's sessionToken becomes the session.
        val payload = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(JSONObject().put("sub", subject).toString().toByteArray())
        val request = Request.Builder()
            .url("${backend.baseUrl()}/v1/auth/google")
            .post(JSONObject().put("idToken", "header.$payload.signature").toString().toRequestBody("application/json".toMediaType()))
            .build()
        val token = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("sessionToken") }
        return AuthSession(subject, subject, isDevStub = false, sessionToken = token)
    }

    @Test
    fun devContinueSignsInAndANewViewModelStillSeesIt() {
        newViewModel().run {
            devContinue()
            assertTrue(awaitState { it.signedIn }.extendedDiagnostics)
        }
        // A separate UserPreferences still reports signed in, so devContinue stored the sign-in
        // and didn't only change in-memory state.
        assertTrue(newViewModel(UserPreferences(context)).awaitState { it.signedIn }.signedIn)
    }

    @Test
    fun themeAndUnitsPersist() {
        newViewModel().run {
            setThemeMode(ThemeMode.Dark)
            setUnits("imperial")
            // Waits on both the view model's theme and the preferences' own units, since the units
            // are checked through preferences rather than the view model state.
            awaitState { it.themeMode == ThemeMode.Dark && preferences.state.value.units == "imperial" }
        }
        val reopened = UserPreferences(context)
        assertEquals(ThemeMode.Dark, newViewModel(reopened).awaitState { it.themeMode == ThemeMode.Dark }.themeMode)
        // Waits, for at most ten seconds, for the first units value other than metric, then checks
        // that it is imperial.
        assertEquals("imperial", runBlocking { withTimeout(10_000) { reopened.state.first { it.units != "metric" } } }.units)
    }

    @Test
    fun signOutRevokesTheSessionAndReturnsToSignedOut() {
        val session = backendSession("user-1")
        runBlocking { preferences.saveSession(session) }
        newViewModel().run {
            awaitState { it.signedIn }
            signOut()
            assertFalse(awaitState { !it.signedIn }.signedIn)
        }
        // The backend forgot the token: deleting the account with it is refused.
        val delete = Request.Builder().url("${backend.baseUrl()}/v1/account")
            .addHeader("Authorization", "Bearer ${session.sessionToken}").delete().build()
        assertEquals(401, OkHttpClient().newCall(delete).execute().use { it.code })
    }

    @Test
    fun signOutStillSignsOutWhenTheBackendIsDown() {
        runBlocking { preferences.saveSession(backendSession("user-2")) }
        // Stopped after the session was issued, so signOut can't reach the backend; the wait below
        // shows it signs out locally anyway.
        backend.stop()
        newViewModel().run {
            awaitState { it.signedIn }
            signOut()
            assertFalse(awaitState { !it.signedIn }.signedIn)
        }
    }

    @Test
    fun refusedAccountDeletionShowsTheMappedMessageAndKeepsTheSession() {
        // This token was never issued by the backend, so the deletion is refused.
        runBlocking { preferences.saveSession(AuthSession("user-3", "User", false, "unknown-token")) }
        val state = newViewModel().run {
            awaitState { it.signedIn }
            deleteAccount()
            awaitState { it.errorMessage != null }
        }
        assertEquals("Google sign-in failed. Your ID token was rejected.", state.errorMessage)
        assertFalse(state.busy)
        // The refused deletion leaves busy cleared and the user still signed in.
        assertTrue(state.signedIn)
    }

    @Test
    fun accountDeletionSignsOutAndEndsTheSession() {
        val session = backendSession("user-4")
        runBlocking { preferences.saveSession(session) }
        newViewModel().run {
            awaitState { it.signedIn }
            deleteAccount()
            val state = awaitState { !it.signedIn }
            assertNull(state.errorMessage)
        }
        val logout = Request.Builder().url("${backend.baseUrl()}/v1/auth/logout")
            .addHeader("Authorization", "Bearer ${session.sessionToken}").post(ByteArray(0).toRequestBody()).build()
        // Logging out with the deleted account's token gets 401, so the deletion also ended the
        // session on the backend.
        assertEquals(401, OkHttpClient().newCall(logout).execute().use { it.code })
    }

    @Test
    fun healthCheckFillsTheLinesAndReportsADegradedOrUnreachableServer() {
        val viewModel = newViewModel()
        viewModel.checkApiHealth()
        // The first wait keys on lastCheckedEpochMs, which is set once a check has finished.
        val healthy = viewModel.awaitState { it.lastCheckedEpochMs != null }
        assertEquals(listOf("API: ok", "Database: ok", "Meal analysis: ok"), healthy.healthLines)
        assertNull(healthy.degradedNotice)

        backend.degraded = true
        viewModel.checkApiHealth()
        val degraded = viewModel.awaitState { it.degradedNotice != null }
        // With degraded set, meal analysis becomes the last line, reported as unavailable, and a
        // degraded notice appears.
        assertEquals("Meal analysis: unavailable", degraded.healthLines!!.last())

        backend.stop()
        viewModel.checkApiHealth()
        val unreachable = viewModel.awaitState { it.criticalError != null }
        // With the server stopped, the check sets criticalError, leaves a single line and clears
        // the degraded notice from the check before.
        assertEquals(listOf("API: unreachable"), unreachable.healthLines)
        assertNull(unreachable.degradedNotice)
    }

    @Test
    fun wipeEmptiesTheMealTablesAndThePreferences() {
        val database = LanvarixDatabase.getInstance(context)
        // Built as the application builds it; it registers itself on the preferences.
        DatabaseRepository(context, database, preferences)
        val meals = MealRepository(database.mealLogDao())
        val day = LocalDate.of(2024, 5, 2)
        val dayStart = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            // dayStart + 1 places the log one millisecond into May 2nd in the system zone, the
            // same day that the queries below read.
            meals.addEntries("Apple", false, "manual", listOf(MealLogItemInput("Apple", 1.0, "pc", 95, 0.5, 25.0, 0.3)), dayStart + 1)
        }
        val viewModel = newViewModel()
        viewModel.devContinue()
        viewModel.awaitState { it.signedIn }
        viewModel.wipeLocalData()
        // The wipe also ends the sign-in, since the preferences holding the session are emptied.
        assertFalse(viewModel.awaitState { !it.signedIn }.signedIn)
        runBlocking {
            assertEquals(emptyList<Any>(), meals.observeItemsForDay(dayStart).first())
            assertEquals(emptyMap<Any, Any>(), meals.observeDaySummaries(day, day).first())
        }
    }
}
