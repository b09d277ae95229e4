/*
 * Tests the Stats tab under Robolectric on a fixed 411 by 891 dp screen. Oats meals of 500, 700
 * and 900 kcal are logged at 9:00 on up to three days of the current week, which starts on Monday.
 * The TemporaryFolder is outermost in the chain, so the export files it holds are made before the
 * activity starts and removed after it closes. Day lines, week regrouping, a custom range from the
 * date picker, and Markdown and PDF exports are compared against text built with the same
 * LogGrouper and DisplayFormat formatters.
 */
package app.stats

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.data.meal.MealLogItemInput
import app.data.meal.MealRepository
import app.format.DisplayFormat
import app.report.DateRange
import app.report.LogGrouper
import app.start.AppStartRule
import app.start.SCREEN_WAIT_MS
import app.start.awaitText
import app.start.signInAndSkipOnboarding
import com.lanvarix.app.MainActivity
import com.lanvarix.app.data.LanvarixDatabase
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Stats tab from MainActivity, with meals logged on up to three days of this week. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StatsTabTest {
    private val start = AppStartRule()
    private val compose = createAndroidComposeRule<MainActivity>()
    private val folder = TemporaryFolder()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(folder).around(start).around(compose)

    private val zone = ZoneId.systemDefault()
    private val today = LocalDate.now(zone)
    /**
     * previousOrSame keeps today when today is a Monday, so the week start is never after today.
     */
    private val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

    /** Monday, the day after it (or today) and today: three days from Wednesday on. */
    private val days = listOf(monday, minOf(monday.plusDays(1), today), today).distinct()
    /**
     * kcals is read by position in days, so fewer days use fewer values: on a Monday only 500 is
     * logged, on a Tuesday 500 and 700, and from Wednesday all three.
     */
    private val kcals = listOf(500, 700, 900)

    @Before
    fun logMealsAndOpenStats() {
        val database = LanvarixDatabase.getInstance(RuntimeEnvironment.getApplication())
        // The database outlives each test's application: start from empty tables, off the main thread.
        thread { database.clearAllTables() }.join()
        val meals = MealRepository(database.mealLogDao())
        runBlocking {
            days.forEachIndexed { index, day ->
                val item = MealLogItemInput("Oats", 1.0, "bowl", kcals[index], 10.0, 50.0, 5.0)
                // 9:00 local time is turned into epoch millis through the same system zone, so
                // each meal falls inside its own local day.
                meals.addEntries("Oats", false, "manual", listOf(item), day.atTime(9, 0).atZone(zone).toInstant().toEpochMilli())
            }
        }
        compose.signInAndSkipOnboarding()
        compose.onNode(hasText("Stats") and isSelectable()).performClick()
        compose.awaitText("Buckets")
    }

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun thisWeekShowsEachLoggedDayAndWeekRegroupsThem() {
        // Only the text up to the slash is matched, so each line is checked for its date and kcal
        // total alone.
        days.forEachIndexed { index, day ->
            compose.awaitText("${LogGrouper.dayFormat.format(day)}: ${kcals[index]}/", substring = true)
        }
        // On a Monday the week bucket would hold one day, so regrouping is checked only from
        // Tuesday. The expected total sums the logged values, for example 500 + 700 + 900 = 2100
        // from Wednesday on.
        if (today != monday) {
            click("week")
            val week = "${LogGrouper.dayLabelFormat.format(monday)} to ${LogGrouper.dayLabelFormat.format(today)}"
            compose.awaitText("$week: ${kcals.take(days.size).sum()}/", substring = true)
        }
    }

    @Test
    fun aCustomRangePickedInTheDatePickerChangesTheReport() {
        // The picker opens on the start date (six days ago): the 1st to the 3rd of that month.
        val first = today.minusDays(6).withDayOfMonth(1)
        val third = first.plusDays(2)
        // Day cells are matched by a substring of the full month name, day and year in US English.
        val dayCell = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
        click("Custom")
        compose.awaitText("Next")
        compose.onNode(hasText(dayCell.format(first), substring = true)).performClick()
        compose.onNodeWithText("Next").performClick()
        compose.awaitText("Done")
        compose.onNode(hasText(dayCell.format(third), substring = true)).performClick()
        compose.onNodeWithText("Done").performClick()
        // The label is awaited first, then its whole text is compared; the dates come from
        // LocalDate.toString, in year-month-day form.
        compose.awaitText("Custom: ", substring = true)
        compose.onNode(hasText("Custom: ", substring = true)).assertTextEquals("Custom: $first to $third")
    }

    /**
     * Exports with the [label] button into [file], given back by the document picker, and waits for
     * the status toast: "Saved" once the file is written and closed.
     */
    private fun exportThroughPicker(label: String, file: File) {
        click(label)
        val activity = compose.activity
        // peek reads the pending request for a result without removing it, so the same intent can
        // be answered on the next line.
        val request = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        // Answering RESULT_OK with a file URI in the temporary folder makes the app write the
        // report to that file.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The toast shows from an effect of the next composition: idle the main looper while waiting.
        compose.waitUntil(SCREEN_WAIT_MS) { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun markdownExportWritesThePickedFileWithTheRangeAndDayTotals() {
        val file = File(folder.root, "report.md")
        exportThroughPicker("MD", file)
        val markdown = file.readText()
        // The period is expected to run from this week's Monday to today, matching the days the
        // meals were logged on.
        assertTrue(markdown, markdown.contains("Period: " + DisplayFormat.formatPeriod(DateRange(monday, today))))
        // Each logged day must appear as a Markdown table row holding its date and its kcal total.
        days.forEachIndexed { index, day ->
            assertTrue(markdown, markdown.contains("| ${LogGrouper.dayFormat.format(day)} | ${kcals[index]} |"))
        }
    }

    @Test
    fun pdfExportWritesAPdfWithThePeriodLine() {
        val file = File(folder.root, "report.pdf")
        exportThroughPicker("PDF", file)
        val bytes = file.readBytes()
        // The first four bytes of a PDF file are its %PDF header.
        assertEquals("%PDF", String(bytes, 0, 4, Charsets.US_ASCII))
        // PDFBox extracts the text so the period line can be searched as in the Markdown test; use
        // closes the loaded document.
        val text = Loader.loadPDF(bytes).use { PDFTextStripper().getText(it) }
        assertTrue(text, text.contains("Period: " + DisplayFormat.formatPeriod(DateRange(monday, today))))
    }
}
