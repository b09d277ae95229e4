package editor

import app.meallog.MealItemEditorState
import app.meallog.NutritionSheet

/** The edit-item sheet's state and content. */
typealias EditorState = MealItemEditorState

internal typealias SheetContent = NutritionSheet
