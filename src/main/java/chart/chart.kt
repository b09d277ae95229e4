package chart

import androidx.compose.ui.graphics.Color
import app.export.BarChartDrawer
import app.report.ReportBucket

/**
 * The kcal bar chart's draw block, from the buckets and the theme colours as ColorSet gives them;
 * the drawer takes the colours packed.
 */
@Suppress("UNCHECKED_CAST")
internal fun ChartDrawer(buckets: List<*>, barColor: Color, barLabelColor: Color, labelColor: Color): BarChartDrawer =
    BarChartDrawer(
        buckets as List<ReportBucket>, barColor.value.toLong(), barLabelColor.value.toLong(), labelColor.value.toLong()
    )
