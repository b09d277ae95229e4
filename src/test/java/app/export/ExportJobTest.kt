/*
 * Exports a two-day report as Markdown into a document whose written bytes the test captures. It
 * then checks the view model's status and that the text holds the period line and the first day's
 * table row. The report is set on the view model directly, so the export needs no stored meals.
 */
package app.export

import android.net.Uri
import app.data.meal.MealRepository
import app.goal.DailyNutritionRepository
import app.report.DateRange
import app.report.Granularity
import app.report.NutritionGoals
import app.report.ReportBucket
import app.report.ReportData
import app.report.ReportSummary
import app.units.NutrientTotals
import com.lanvarix.app.data.LanvarixDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExportJobTest {
    private val application = RuntimeEnvironment.getApplication()
    private val database = LanvarixDatabase.getInstance(application)
    private val day = LocalDate.of(2023, 8, 7)

    /** A document the file picker would hand back, with its written bytes. */
    private fun pickedDocument(name: String): Pair<Uri, ByteArrayOutputStream> {
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/$name")
        val bytes = ByteArrayOutputStream()
        // Registering the stream makes the shadowed content resolver hand these bytes out when
        // export opens the URI for writing, so the test can read back what was written.
        shadowOf(application.contentResolver).registerOutputStream(uri, bytes)
        return uri to bytes
    }

    @Test
    fun markdownExportWritesTheRangeAndBucketTotalsToThePickedDocument() = runBlocking {
        val viewModel = ReportViewModel(
            application,
            MealRepository(database.mealLogDao()),
            DailyNutritionRepository(database.dailyGoalDao()),
        )
        viewModel.report = ReportData(
            DateRange(day, day.plusDays(1)),
            Granularity.Day,
            listOf(
                ReportBucket("Aug 7", day, day, NutrientTotals(1850, 90.0, 200.0, 60.0), NutritionGoals(2000, 150.0, 200.0, 66.7), true),
                ReportBucket("Aug 8", day.plusDays(1), day.plusDays(1), NutrientTotals(), NutritionGoals(2000, 150.0, 200.0, 66.7), false),
            ),
            ReportSummary(1, 1, 1850, 1850, 2000, 150, 1, 0),
        )
        val (markdownUri, markdownBytes) = pickedDocument("report.md")
        ExportJob.export(viewModel, markdownUri, ExportFormat.Markdown)
        assertEquals("Saved", viewModel.exportStatus)
        // The bytes are decoded as UTF-8, and the whole text serves as the failure message, so a
        // mismatch shows what was written.
        val markdown = markdownBytes.toString(Charsets.UTF_8.name())
        assertTrue(markdown, markdown.contains("Period: 2023-08-07 to 2023-08-08"))
        // The row reads the first bucket's label, its 1850 kcal and its 2000 kcal goal.
        assertTrue(markdown, markdown.contains("| Aug 7 | 1850 | 2000 |"))
    }
}
