package app.goal2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import app.goal.DailyGoal
import app.goal.DailyNutritionRepository
import app.goal.MacroType
import com.lanvarix.app.data.LanvarixDatabase
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The goal editor's rules through the view model the settings tab builds, on a fresh database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalViewModelTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets its own in-memory database, closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder(application, LanvarixDatabase::class.java).build()
    private val goals = DailyNutritionRepository(database.dailyGoalDao())
    /**
     * Today is taken in the repository's zone, the same day the saved goal is stored under.
     */
    private val today = LocalDate.now(goals.zoneId)

    @After
    fun tearDown() {
        database.close()
    }

    private fun newViewModel(): GoalViewModel =
        ViewModelProvider(ViewModelStore(), GoalViewModelFactory(application, goals))[GoalViewModel::class.java]

    /** Runs the main looper's clock forward until [done] holds for the state. */
    private fun GoalViewModel.awaitState(done: (GoalUiState) -> Boolean): GoalUiState {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Advancing the clock lets work the view model posts with a delay, such as a scheduled
            // save, run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val state = getState()
            if (done(state)) return state
            if (System.currentTimeMillis() > deadline) throw AssertionError("state never reached: $state")
            // The short sleep gives database work off the main thread time to finish between
            // looper turns.
            Thread.sleep(10)
        }
    }

    @Test
    fun sliderRebalancesTheOtherTwoAndTheGoalIsSavedForToday() {
        val viewModel = newViewModel()
        // No goal stored yet: the default 2000 kcal, 30/40/30 is loaded.
        viewModel.awaitState { it.kcal == "2000" }
        viewModel.onKcalChange("1800")
        viewModel.onMacroSliderChange(MacroType.Protein, 40)
        // The 60 left over is split 40:30 like carbs and fat were, and the three total 100.
        val state = viewModel.getState()
        assertEquals(listOf(40, 34, 26), listOf(state.protein, state.carbs, state.fat))
        // 1800 × 40 % / 4 kcal per gram.
        assertEquals("180", state.proteinGrams)
        assertEquals("153", state.carbsGrams)
        // Fat grams show one decimal in the default locale, so the expected text uses the same
        // separator.
        assertEquals(String.format("%.1f", 52.0), state.fatGrams)

        val saved = viewModel.awaitState { it.savedAt != null }
        assertNull(saved.message)
        // The new goal is stored under today's date.
        assertEquals(DailyGoal(1800, 40, 34, 26), runBlocking { goals.findGoalForDate(today) })
        // Earlier days keep the goal that applied to them.
        assertEquals(DailyGoal(2000, 30, 40, 30), runBlocking { goals.findGoalForDate(today.minusDays(1)) })

        // A new view model, as after a restart, loads the saved goal.
        val reloaded = newViewModel().awaitState { it.kcal.isNotEmpty() }
        assertEquals(listOf("1800", "40", "34", "26"), listOf(reloaded.kcal, "${reloaded.protein}", "${reloaded.carbs}", "${reloaded.fat}"))
    }

    @Test
    fun sliderGivesTheWholeRestToCarbsWhenTheOtherTwoAreZero() {
        runBlocking { goals.saveDailyGoal(2000, 100, 0, 0) }
        val viewModel = newViewModel()
        viewModel.awaitState { it.protein == 100 }
        // Protein drops from 100 to 40, and carbs and fat are both 0, so all of the freed 60 goes
        // to carbs.
        viewModel.onMacroSliderChange(MacroType.Protein, 40)
        val state = viewModel.getState()
        assertEquals(listOf(40, 60, 0), listOf(state.protein, state.carbs, state.fat))
        // Out-of-range slider values are clamped to 0..100.
        viewModel.onMacroSliderChange(MacroType.Fat, 130)
        val clamped = viewModel.getState()
        // 130 becomes 100 for fat, leaving 0 for protein and carbs.
        assertEquals(listOf(0, 0, 100), listOf(clamped.protein, clamped.carbs, clamped.fat))
    }

    @Test
    fun gramsTypedForAMacroBecomeItsShareAndTheTextIsKept() {
        runBlocking { goals.saveDailyGoal(1800, 30, 40, 30) }
        val viewModel = newViewModel()
        viewModel.awaitState { it.kcal == "1800" }
        // 180 g of protein is 720 kcal, 40 % of 1800; carbs and fat share the other 60 as 40:30.
        viewModel.onMacroGramChange(MacroType.Protein, "180 g")
        val state = viewModel.getState()
        assertEquals("180", state.proteinGrams)
        assertEquals(listOf(40, 34, 26), listOf(state.protein, state.carbs, state.fat))
        // Text that does not parse is shown but changes no share.
        viewModel.onMacroGramChange(MacroType.Fat, "1.2.3")
        val unparsed = viewModel.getState()
        assertEquals("1.2.3", unparsed.fatGrams)
        assertEquals(listOf(40, 34, 26), listOf(unparsed.protein, unparsed.carbs, unparsed.fat))
    }

    @Test
    fun invalidGoalsShowTheirMessageAndSaveNothing() {
        runBlocking { goals.saveDailyGoal(1800, 30, 40, 30) }
        val viewModel = newViewModel()
        viewModel.awaitState { it.kcal == "1800" }

        viewModel.onKcalChange("0")
        // Zero calories is rejected with a message, and the stored goal below is unchanged.
        viewModel.awaitState { it.message == "Enter calories above 0" }
        assertEquals(DailyGoal(1800, 30, 40, 30), runBlocking { goals.findGoalForDate(today) })

        // Letters are dropped and at most five digits kept.
        viewModel.onKcalChange("2a1000000")
        // The letter is dropped from 21000000, and the first five digits are kept.
        assertEquals("21000", viewModel.getState().kcal)
        // setState bypasses the input handlers, so the macros total 30 + 40 + 31 = 101.
        viewModel.setState(viewModel.getState().copy(kcal = "2000", fat = 31))
        viewModel.scheduleSave()
        viewModel.awaitState { it.message == "Macros must total 100%" }
        assertEquals(DailyGoal(1800, 30, 40, 30), runBlocking { goals.findGoalForDate(today) })
    }
}
