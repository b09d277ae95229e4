package app.report

/** The bucket goals under the name the report loader builds. */
typealias GoalTotals = NutritionGoals
