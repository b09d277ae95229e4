package nutrition

/** A report bucket's consumed totals under the name the reports screen reads. */
typealias Totals = app.units.NutrientTotals
