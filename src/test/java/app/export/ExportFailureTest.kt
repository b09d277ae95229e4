/*
 * Checks that exporting a report to a document that cannot be opened leaves a status other than
 * Saved on the view model. The view model is built over the app database's repositories and given
 * a one-day, one-bucket report, so the export has data to write.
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExportFailureTest {
    private val application = RuntimeEnvironment.getApplication()
    private val database = LanvarixDatabase.getInstance(application)
    private val day = LocalDate.of(2023, 8, 7)

    private fun viewModelWithReport() = ReportViewModel(
        application,
        MealRepository(database.mealLogDao()),
        DailyNutritionRepository(database.dailyGoalDao()),
    ).apply {
        // The report is set directly, so the export does not depend on meals stored in the
        // database.
        report = ReportData(
            DateRange(day, day),
            Granularity.Day,
            listOf(ReportBucket("Aug 7", day, day, NutrientTotals(1850, 90.0, 200.0, 60.0), NutritionGoals(2000, 150.0, 200.0, 66.7), true)),
            ReportSummary(1, 0, 1850, 1850, 2000, 150, 1, 0),
        )
    }

    @Test
    fun exportToADocumentThatCannotBeOpenedReportsTheErrorInsteadOfSaved() = runBlocking {
        val viewModel = viewModelWithReport()
        // Nothing registers an output stream for this URI with the content resolver.
        ExportJob.export(viewModel, Uri.parse("content://nowhere/document/missing.md"), ExportFormat.Markdown)
        val status = viewModel.exportStatus
        // Any non-null status other than Saved passes, so the test does not pin the error wording.
        assertNotNull(status)
        assertNotEquals("Saved", status)
    }
}
