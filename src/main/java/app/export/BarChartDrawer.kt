/*
 * Draws a bar chart into the DrawScope it receives, with one slot per bucket. Each slot gets a
 * full-height bar in primaryColor and a goal line in lineColor. Buckets with entries also get a
 * consumed bar in secondaryColor. All heights are scaled against the largest consumed or goal kcal
 * in the list.
 */
package app.export

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.report.ReportBucket
import app.lanvarix.support.ReportPeriods
import com.google.android.gms.internal.auth.Y_2
import f0.drawPackedRect
import f0.drawPackedLine

internal class BarChartDrawer(
    val entries: List<ReportBucket>,
    val primaryColor: Long,
    val secondaryColor: Long,
    val lineColor: Long,
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        val drawScope = obj as DrawScope
        // This early return also keeps maxOf from throwing, since maxOf has no value to return on
        // an empty list.
        if (entries.isEmpty()) return Unit
        // The floor of 1 keeps the divisor nonzero when every kcal is 0. For example, consumed
        // 1500 and goal 2000 give maxKcal 2000.
        val maxKcal = entries.maxOf { maxOf(it.consumed.kcal, maxOf(it.goal.kcal, 1)) }.toFloat()
        // Bars and gaps together fill the width exactly. With width 320 and 2 entries, barWidth is
        // 100 and gap is 60, so the bars start at x 60 and 220 and the last one ends at 320.
        val barWidth = drawScope.size.width / (entries.size * 1.6f)
        val gap = barWidth * 0.6f
        for ((index, bucket) in entries.withIndex()) {
            val barX = index * (barWidth + gap) + gap
            // 16 px is kept clear above the tallest value. With height 216 and maxKcal 2000, 1500
            // kcal gives a bar 150 high, and a 2000 goal gives goalLineY 16.
            val consumedHeight = (bucket.consumed.kcal / maxKcal) * (drawScope.size.height - 16f)
            val goalLineY = drawScope.size.height - ((bucket.goal.kcal / maxKcal) * (drawScope.size.height - 16f))
            DrawScope.drawPackedRect(
                drawScope,
                primaryColor,
                ReportPeriods.offset(barX, 0f),
                Y_2.j(barWidth, drawScope.size.height),
                0f,
                120,
            )
            if (bucket.hasEntries) {
                DrawScope.drawPackedRect(
                    drawScope,
                    secondaryColor,
                    ReportPeriods.offset(barX, drawScope.size.height - consumedHeight),
                    Y_2.j(barWidth, consumedHeight),
                    0f,
                    120,
                )
            }
            DrawScope.drawPackedLine(
                drawScope,
                lineColor,
                ReportPeriods.offset(barX, goalLineY),
                ReportPeriods.offset(barX + barWidth, goalLineY),
                3f,
                0,
                496,
            )
        }
        return Unit
    }
}
