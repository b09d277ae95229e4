/*
 * Draws small pieces of the Log tab: a section title, a min-to-max measurement row, the day's
 * nutrition summary with optional macro bars, and the calendar screen. Each of the four public
 * functions takes a Composer and changed flags explicitly. Each one opens a restart group with its
 * own key, runs its composable content through draw, and closes the group. If the runtime hands
 * back a scope, the function registers a restart lambda built from a content object that holds the
 * same arguments. CalendarScreen nests S_2.WeekStrip and SummaryDialog inside its own group on the
 * same composer. roundTo formats the measurement bounds, and MacroProgress draws each macro line.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.net.Uri
import app.goal.DailyGoal
import app.goal.DailyNutritionSummary
import app.meallog.CalendarContent
import app.meallog.DialogContent
import app.meallog.MeasuredContent
import app.meallog.TitledContent
import com.google.android.gms.internal.auth.S_2
import java.time.LocalDate
import java.time.YearMonth
import kotlin.math.roundToLong

/**
 * Small Log tab composables in the compiled form their restart lambdas call: each takes the
 * caller's composer and changed flags, draws in source form and hands its restart lambda to the
 * runtime.
 */
object LogTabComposables {
    /** [title] as a section title, padded by [horizontalPadding] and [verticalPadding] dp. */
    @JvmStatic
    fun TitleText(
        title: String,
        horizontalPadding: Float,
        verticalPadding: Int,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        // The integer is this group's key. The endRestartGroup call below must pair with this
        // start so the composer's groups stay balanced.
        composer.startRestartGroup(-1745315722)
        // Text is composable, so it runs through draw, which invokes the lambda with this
        // composer.
        draw(composer) {
            // horizontalPadding is a Float and verticalPadding an Int, and each becomes dp through
            // its own .dp extension.
            Text(
                title,
                modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // When endRestartGroup returns a scope, the scope is given TitledContent holding this
        // call's arguments, so the runtime can rerun just this title.
        composer.endRestartGroup()?.updateScope(
            restart(TitledContent(title, horizontalPadding, verticalPadding, modifier, changed)),
        )
    }

    /** The range [min] to [max] in [unitLabel], its values rounded to [step], [spacing] dp apart. */
    @JvmStatic
    fun MeasurementRow(
        unitLabel: String,
        min: Double,
        max: Double,
        spacing: Float,
        step: Double,
        composer: Composer,
        changed: Int,
    ) {
        // The key for this function's restart group, paired with the endRestartGroup call below.
        composer.startRestartGroup(1324052491)
        draw(composer) {
            // spacing sets the gap between each of the four texts in the row.
            Row(horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
                // Example: min 2.4 with step 0.5 gives 2.4 / 0.5 = 4.8, which rounds to 5, and 5 ×
                // 0.5 = 2.5, so the text shows "2.5".
                Text(roundTo(min, step), style = MaterialTheme.typography.bodyMedium)
                Text("\u2013", style = MaterialTheme.typography.bodyMedium)
                Text(roundTo(max, step), style = MaterialTheme.typography.bodyMedium)
                // The unit label comes last, after max, as a separate text with the same spacing
                // as the others.
                Text(unitLabel, style = MaterialTheme.typography.bodyMedium)
            }
        }
        // The restart lambda wraps MeasuredContent with the same label, bounds, spacing, step and
        // flags.
        composer.endRestartGroup()?.updateScope(
            restart(MeasuredContent(unitLabel, min, max, spacing, step, changed)),
        )
    }

    /**
     * The day's calories against its goal; tapping calls [onToggle], and while [expanded] the
     * three macros show too.
     */
    @JvmStatic
    fun SummaryDialog(
        summary: DailyNutritionSummary,
        expanded: Boolean,
        onToggle: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        // The key for the summary's restart group, matched by endRestartGroup below.
        composer.startRestartGroup(-402614338)
        draw(composer) {
            // The whole column is the tap target. fillMaxWidth comes before clickable so the full
            // width reacts, and the 12 dp padding comes after clickable so it sits inside the
            // touch area.
            Column(
                modifier.fillMaxWidth().clickable(onClick = onToggle).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Shows consumed calories first, then the goal's kcalTarget.
                Text(
                    "${summary.consumed.kcal} / ${summary.goal.kcalTarget} kcal",
                    style = MaterialTheme.typography.titleSmall,
                )
                // The progress is passed as a lambda, so the indicator reads caloriesProgress when
                // it draws.
                LinearProgressIndicator(progress = { summary.caloriesProgress }, modifier = Modifier.fillMaxWidth())
                // The three macro rows are composed only while expanded, and collapsing removes
                // them from the composition.
                if (expanded) {
                    // Each macro row gets its consumed grams, its target grams from macroTargets
                    // and its progress value taken from the summary.
                    MacroProgress("Protein", summary.consumed.protein, summary.macroTargets.proteinG, summary.proteinProgress)
                    MacroProgress("Carbs", summary.consumed.carbs, summary.macroTargets.carbsG, summary.carbsProgress)
                    MacroProgress("Fat", summary.consumed.fat, summary.macroTargets.fatG, summary.fatProgress)
                }
            }
        }
        // The restart lambda holds the same summary, expanded flag, toggle and modifier in
        // DialogContent.
        composer.endRestartGroup()?.updateScope(
            restart(DialogContent(summary, expanded, onToggle, modifier, changed)),
        )
    }

    /**
     * The day's calendar: the title, the week strip that expands to the month grid ([S_2.WeekStrip]) and
     * the day's summary; the other arguments are handed on to the restart lambda unchanged.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CalendarScreen(
        items: List<*>, summary: DailyNutritionSummary?, showSummary: Boolean, onSummaryDismiss: () -> Unit,
        selectedDate: LocalDate, today: LocalDate?, weekDays: ArrayList<*>, monthExpanded: Boolean, month: YearMonth,
        monthDays: ArrayList<*>, dayTotals: Map<*, *>, onDateSelected: (Any?) -> Unit, onPreviousMonth: () -> Unit,
        onNextMonth: () -> Unit, onToggleMonth: () -> Unit, title: String, imageUri: Uri?, showImage: Boolean,
        subtitle: String?, showSubtitle: Boolean, showHeader: Boolean, onEdit: (Any?) -> Unit, onDelete: (Any?) -> Unit,
        onAdd: () -> Unit, onBack: () -> Unit, onRefresh: () -> Unit, onSettings: () -> Unit,
        onEntryClick: (Any?) -> Unit, onEntryLongPress: (Any?) -> Unit, onCopy: (Any?) -> Unit, onShare: (Any?) -> Unit,
        onMove: (Any?) -> Unit, onFavorite: (Any?) -> Unit, onDayLongPress: (Any?) -> Unit, onDismiss: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, defaultFlags: Int,
    ) {
        // The key for the calendar screen's restart group. The week strip and summary below are
        // composed inside this group.
        composer.startRestartGroup(1790241453)
        // Only the header and subtitle go through draw. The week strip and summary are called
        // directly with the same composer.
        draw(composer) {
            // showHeader alone decides whether the title shows.
            if (showHeader) Text(title, style = MaterialTheme.typography.titleMedium)
            // The subtitle shows only when showSubtitle is set and the subtitle is non-null.
            if (showSubtitle && subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        }
        // The untyped collections are cast to the LocalDate and DailyGoal.Status element types
        // that S_2.WeekStrip takes. These casts are unchecked because of type erasure.
        S_2.WeekStrip(
            weekDays as ArrayList<LocalDate>, selectedDate, today, dayTotals as Map<LocalDate, DailyGoal.Status>,
            monthExpanded, month, monthDays as ArrayList<LocalDate?>, onDateSelected, onToggleMonth, onPreviousMonth,
            onNextMonth, Modifier, composer, 0, 0,
        )
        // No dialog is composed without a summary. showSummary becomes the dialog's expanded flag,
        // and onSummaryDismiss becomes its tap handler.
        if (summary != null) SummaryDialog(summary, showSummary, onSummaryDismiss, Modifier, composer, 0)
        // The restart lambda carries every argument, including the four changed words and
        // defaultFlags, so a rerun repeats this exact call.
        composer.endRestartGroup()?.updateScope(
            restart(
                CalendarContent(
                    items, summary, showSummary, onSummaryDismiss, selectedDate, today, weekDays, monthExpanded, month,
                    monthDays, dayTotals, onDateSelected, onPreviousMonth, onNextMonth, onToggleMonth, title, imageUri,
                    showImage, subtitle, showSubtitle, showHeader, onEdit, onDelete, onAdd, onBack, onRefresh, onSettings,
                    onEntryClick, onEntryLongPress, onCopy, onShare, onMove, onFavorite, onDayLongPress, onDismiss,
                    changed, changed1, changed2, changed3, defaultFlags,
                ),
            ),
        )
    }

    /** One macro's grams eaten against its target. */
    @Composable
    private fun MacroProgress(label: String, grams: Double, targetGrams: Double, progress: Float) {
        // Grams and targets are rounded with roundToLong, where halves round up, so 24.5 g shows
        // as 25.
        Text(
            "$label ${grams.roundToLong()} / ${targetGrams.roundToLong()} g",
            style = MaterialTheme.typography.bodySmall,
        )
        // The progress value is captured as given and is not recomputed from the grams.
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
    }

    /** [value] rounded to a multiple of [step], without a trailing ".0". */
    private fun roundTo(value: Double, step: Double): String {
        // A step of zero or less leaves the value unrounded. Example: 7.3 with step 2 gives 7.3 /
        // 2 = 3.65, which rounds to 4, and 4 × 2 = 8.0.
        val rounded = if (step > 0) Math.round(value / step) * step else value
        // A whole result prints without a fraction, so 8.0 becomes "8", while 2.5 stays "2.5".
        return if (rounded % 1.0 == 0.0) rounded.toLong().toString() else rounded.toString()
    }

    /** Runs [content] in [composer]'s composition. */
    private fun draw(composer: Composer, content: @Composable () -> Unit) {
        // The composable lambda is called as a plain function of the composer and an Int, here 1,
        // so non-composable code can run it.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A restart lambda as the runtime takes it. */
    @Suppress("UNCHECKED_CAST")
    private fun restart(block: Any): (Composer, Int) -> Unit = block as (Composer, Int) -> Unit
}
