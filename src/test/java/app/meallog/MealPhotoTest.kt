/*
 * Checks submitMealPhoto end to end. A PNG is written to the app's files directory and passed by
 * file Uri together with meal text. The outcome is read back from MealRepository or from the view
 * model's snackbar state. setUp builds a fresh BackendStandIn and view model, setting the base URL
 * property first; tearDown stops the server, clears the property and closes the database. onMain
 * runs suspend work on the main dispatcher while the test thread idles the Robolectric looper, so
 * main-dispatched work can advance.
 */
package app.meallog

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import app.api.ApiSettings
import app.data.meal.MealLogDetails
import app.data.meal.MealRepository
import app.goal.DailyNutritionRepository
import backend.BackendStandIn
import com.lanvarix.app.data.LanvarixDatabase
import java.io.File
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A meal sent with a photo: the image is copied, sent to /v1/draft with the text, and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MealPhotoTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(application, LanvarixDatabase::class.java).build()
    private val meals = MealRepository(database.mealLogDao())
    private lateinit var backend: BackendStandIn
    private lateinit var viewModel: MealLogViewModel

    @Before
    fun setUp() {
        backend = BackendStandIn(0)
        System.setProperty(ApiSettings.BASE_URL_PROPERTY, backend.baseUrl())
        viewModel = MealLogViewModel(application, meals, DailyNutritionRepository(database.dailyGoalDao()))
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
        database.close()
    }

    /** Runs [block] on the main thread, idling the main looper until it ends. */
    private fun <T> onMain(block: suspend () -> T): T {
        // Stays null until the block ends; a thrown error is kept in the Result and rethrown on
        // the test thread by getOrThrow.
        var result: Result<T>? = null
        GlobalScope.launch(Dispatchers.Main) { result = runCatching { block() } }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls about every 20 ms for up to ten seconds; if the block has not ended by then,
        // result is still null and the !! below throws.
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return result!!.getOrThrow()
    }

    private fun pngFile(name: String): File = File(application.filesDir, name).apply {
        // An 8x8 ARGB bitmap compressed as PNG gives a small image file that can be decoded.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun todaysMeals(): List<MealLogDetails> =
        onMain { meals.logsBetween(LocalDate.now(), LocalDate.now()).first() }

    @Test
    fun photoSentWithTextSavesAMealMarkedWithAPhoto() {
        onMain { submitMealPhoto(viewModel, "1 banana", Uri.fromFile(pngFile("meal.png"))) }
        val meal = todaysMeals().single()
        assertTrue(meal.entry.hasPhoto)
        assertEquals(listOf("banana"), meal.items.map { it.name })
        assertFalse(viewModel.uiState.isLoading)
    }

    @Test
    fun aPhotoThatCannotBeReadStopsTheSubmitWithRetry() {
        val empty = File(application.filesDir, "empty.png").apply { writeBytes(ByteArray(0)) }
        // Two unreadable sources, a file that does not exist and an empty file. Each must give the
        // same message with Retry, end loading and save nothing.
        for (uri in listOf(Uri.fromFile(File(application.filesDir, "missing.png")), Uri.fromFile(empty))) {
            onMain { submitMealPhoto(viewModel, "1 banana", uri) }
            assertEquals("Could not read the attached photo. Try another image.", viewModel.uiState.snackbarMessage)
            assertEquals("Retry", viewModel.uiState.snackbarActionLabel)
            assertFalse(viewModel.uiState.isLoading)
        }
        // Neither failed submit left a meal for today.
        assertEquals(emptyList<MealLogDetails>(), todaysMeals())
    }
}
