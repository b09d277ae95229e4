package store

/** The daily goal repository under the name the reports screen receives. */
typealias GoalRepository = app.goal.DailyNutritionRepository
