package app.meallog

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.data.meal.MealLogItemInput
import app.data.meal.MealRepository
import app.goal.DailyNutritionRepository
import app.ui.settings.MethodReference
import com.lanvarix.app.data.LanvarixDatabase
import com.lanvarix.app.data.MealLogItemEntity
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Editing, deleting and adding meal items through the Log tab's view model and the bound actions
 * its editor sheets and delete dialog run, on a fresh database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MealEditorTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own empty in-memory
     * database. It is closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder(application, LanvarixDatabase::class.java).build()
    private val meals = MealRepository(database.mealLogDao())
    private val viewModel = MealLogViewModel(application, meals, DailyNutritionRepository(database.dailyGoalDao()))
    /**
     * Today in the view model's zone, so this test and the view model use the same day boundaries.
     */
    private val today = LocalDate.now(viewModel.zoneId)

    @After
    fun tearDown() {
        database.close()
    }

    /** Runs the action the editor's button or the dialog's button is bound to ([MethodReference] [kind]). */
    private fun act(kind: Int) {
        // Builds the bound reference the UI holds, calling the view model's method named
        // action<kind>. The test runs exactly what the button runs.
        MethodReference(0, viewModel, MealLogViewModel::class.java, "action$kind", "action$kind()V", 0, kind).invoke()
    }

    /** Types [text] into the item editor's field [fieldIndex], as the sheet's fields do. */
    private fun type(fieldIndex: Int, text: String) {
        // The handler is built from the current editingItem and writes the edited copy back
        // through the lambda, so each call keeps the earlier edits.
        EditorFieldHandler({ viewModel.uiState = viewModel.uiState.copy(editingItem = it) }, viewModel.uiState.editingItem!!, fieldIndex)(text)
    }

    /** Logs one meal of [items] on the selected day and returns its items as the day's list shows them. */
    private fun logMeal(text: String, vararg items: MealLogItemInput): List<MealLogItemEntity> {
        // Saved at the selected day's timestamp, so the items show up in dayItems for that day.
        runBlocking { meals.addEntries(text, false, "manual", items.toList(), viewModel.selectedDateMillis()) }
        // The insert reaches dayItems asynchronously, so this waits on the list instead of
        // returning at once.
        return viewModel.dayItems.await { it.size >= items.size }
    }

    private fun toast(kcal: Int = 140) = MealLogItemInput("Toast", 1.0, "slice", kcal, 4.0, 24.0, 2.0)

    private fun egg() = MealLogItemInput("Egg", 2.0, "piece", 156, 12.6, 1.1, 10.6)

    @Test
    fun editingAnItemsKcalUpdatesTheDayListAndTotal() {
        val item = logMeal("toast", toast()).single()
        viewModel.editEntry(item)
        assertEquals("140", viewModel.uiState.editingItem!!.kcal)
        type(3, "200")
        act(19)

        val saved = viewModel.awaitState { it.snackbarMessage == "Saved" }
        assertNull(saved.editingItem)
        // The list and the total change together, from 140 to 200.
        assertEquals(200, viewModel.dayItems.await { it.singleOrNull()?.kcal !in setOf(null, 140) }.single().kcal)
        // 0 is the total before logging and 140 the total after it; the first other value is the
        // edited one.
        assertEquals(200, viewModel.dayTotals.await { it.kcal !in setOf(0, 140) }.kcal)
    }

    @Test
    fun deletingAnItemWaitsForConfirmationAndCancelKeepsIt() {
        val toast = logMeal("toast and egg", toast(), egg()).first { it.name == "Toast" }
        viewModel.editEntry(toast)
        act(20)
        // Asking to delete only sets pendingDelete; nothing is removed yet.
        assertEquals(Item(toast.id, "Toast"), viewModel.uiState.pendingDelete)

        // Cancel drops the request and the item stays.
        act(26)
        assertNull(viewModel.uiState.pendingDelete)
        // Lets queued main-thread work run first, so a delete that had started would show in the
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // await { true } returns the first value collected.
        assertEquals(2, viewModel.dayItems.await { true }.size)

        act(20)
        act(25)
        val deleted = viewModel.awaitState { it.snackbarMessage == "Item deleted" }
        assertNull(deleted.pendingDelete)
        assertNull(deleted.editingItem)
        assertEquals(listOf("Egg"), viewModel.dayItems.await { it.size == 1 }.map { it.name })
    }

    @Test
    fun deletingTheMealRemovesItWithItsItems() {
        logMeal("eggs and toast", toast(), egg())
        val details = runBlocking { meals.logsBetween(today, today).first() }.single()
        viewModel.deleteLog(details)
        // A whole log is queued by its entry id and its source text.
        assertEquals(Log(details.entry.id, "eggs and toast"), viewModel.uiState.pendingDelete)

        act(25)
        viewModel.awaitState { it.snackbarMessage == "Entry deleted" && it.pendingDelete == null }
        assertTrue(viewModel.dayItems.await { it.isEmpty() }.isEmpty())
        // Checked in the repository as well, so the entry itself is gone and not just its items
        // from the list.
        assertTrue(runBlocking { meals.logsBetween(today, today).first() }.isEmpty())
    }

    @Test
    fun aManualItemIsAddedToTheSelectedDay() {
        val yesterday = today.minusDays(1)
        // With yesterday selected, the test shows the new item goes to the selected day and not to
        // today.
        viewModel.selectDate(yesterday)
        // "Add manually" opens an empty editor: one serving, nothing stored yet.
        act(12)
        val editor = viewModel.uiState.editingItem!!
        assertEquals(listOf("", "1", "serving", ""), listOf(editor.name, editor.quantity, editor.unit, editor.kcal))
        assertTrue(editor.isNewManual)
        type(0, "Apple")
        type(3, "95")
        act(19)

        viewModel.awaitState { it.snackbarMessage == "Entry added" && it.editingItem == null }
        val added = viewModel.dayItems.await { it.isNotEmpty() }.single()
        assertEquals(listOf("Apple", "95", "serving"), listOf(added.name, "${added.kcal}", added.unit))
        val logs = runBlocking { meals.logsBetween(yesterday, yesterday).first() }
        assertEquals("manual", logs.single().entry.source)
        assertTrue(runBlocking { meals.logsBetween(today, today).first() }.isEmpty())
    }

    @Test
    fun aBlankNameIsRefusedAndTextInTheNumberFieldsFallsBackToDefaults() {
        val item = logMeal("toast", toast()).single()
        viewModel.editEntry(item)
        type(0, "   ")
        act(19)
        // Nothing is saved and the editor stays open.
        val refused = viewModel.uiState
        assertEquals("Name is required", refused.snackbarMessage)
        assertEquals("   ", refused.editingItem!!.name)
        // Idles first, so a save that had started would have landed before the row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(item, runBlocking { database.mealLogDao().findItemById(item.id) })

        // kcal and quantity that are not numbers are not refused: they are saved as 0 and 1.
        type(0, "Toast")
        type(3, "abc")
        type(1, "two")
        act(19)
        viewModel.awaitState { it.snackbarMessage == "Saved" }
        // The list first shows the old 140, so this waits for kcal 0.
        val saved = viewModel.dayItems.await { it.singleOrNull()?.kcal == 0 }.single()
        assertEquals(listOf(0.0, 1.0), listOf(saved.kcal.toDouble(), saved.quantity))
    }
}
