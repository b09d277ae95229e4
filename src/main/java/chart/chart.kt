package chart

import app.export.BarChartDrawer

/** The kcal bar chart's draw block. */
internal typealias ChartDrawer = BarChartDrawer
