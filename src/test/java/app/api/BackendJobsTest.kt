package app.api

import android.os.Looper
import app.auth.AuthSession
import app.auth.CredentialSignInClient
import app.auth.SignInException
import app.auth.signIn
import app.data.MealAnalysisClient
import backend.BackendStandIn
import googlesignin.GoogleSignInStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Meal analysis and Google sign-in through the app's own clients, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn(0)
        System.setProperty(ApiSettings.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
        GoogleSignInStandIn.account = null
    }

    @Test
    fun mealTextIsAnalysedIntoItemsAndTotals() = runBlocking {
        val result = DraftSubmitter("2 eggs and 1 slice toast", null, MealAnalysisClient()).submit() as AiSuccess
        assertEquals(listOf("egg" to 2.0, "toast" to 1.0), result.items.map { it.name to it.quantity })
        // Two eggs at 72 kcal each plus one toast at 80 gives 224 kcal.
        assertEquals(2 * 72 + 80, result.totals.kcal)
        assertEquals("slice", result.items[1].unit)
    }

    @Test
    fun unreadableTextGivesTheServersMessage() = runBlocking {
        // The backend answers text it cannot read with an error message, which submit returns as
        // AiError.
        val result = DraftSubmitter("qwerty zzz", null, MealAnalysisClient()).submit()
        assertEquals(AiError("No food found in \"qwerty zzz\"."), result)
    }

    private fun signInOnMain(): Any {
        // The string marks a result that is not set yet; the loop below waits until the coroutine
        // replaces it with a session or an exception.
        var outcome: Any = "pending"
        val client = CredentialSignInClient(RuntimeEnvironment.getApplication())
        GlobalScope.launch(Dispatchers.Main) {
            outcome = try { signIn(client) } catch (e: SignInException) { e }
        }
        // Credential Manager answers on the main thread, and the backend exchange runs in between.
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass drains queued main-thread work so the launched coroutine can advance. After
        // ten seconds the loop gives up and returns "pending", which then fails the caller's cast.
        while (outcome == "pending" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return outcome
    }

    @Test
    fun googleSignInExchangesTheTokenForASession() {
        GoogleSignInStandIn.account = GoogleSignInStandIn.Account("user-7", "ann@example.com", "Ann")
        val session = signInOnMain() as AuthSession
        assertEquals("user-7", session.userId)
        assertEquals("Ann", session.displayName)
        assertTrue(!session.sessionToken.isNullOrBlank())
    }

    @Test
    fun signInWithoutAnAccountFindsNoCredential() {
        val error = signInOnMain() as SignInException
        assertEquals("Google Sign-In could not find a credential. Try again or add an account in Settings.", error.userMessage)
    }
}
