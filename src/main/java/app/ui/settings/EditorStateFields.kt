package app.ui.settings

import app.meallog.MealBlockEditorState
import app.meallog.MealItemEditorState

/** [MealItemEditorState.itemId]. */
val MealItemEditorState.b: Long? get() = itemId

/** [MealItemEditorState.name]. */
val MealItemEditorState.c: String get() = name

/** [MealItemEditorState.quantity]. */
val MealItemEditorState.d: String get() = quantity

/** [MealItemEditorState.unit]. */
val MealItemEditorState.e: String get() = unit

/** [MealItemEditorState.kcal]. */
val MealItemEditorState.f: String get() = kcal

/** [MealItemEditorState.proteinG]. */
val MealItemEditorState.g: String get() = proteinG

/** [MealItemEditorState.carbsG]. */
val MealItemEditorState.h: String get() = carbsG

/** [MealItemEditorState.fatG]. */
val MealItemEditorState.i: String get() = fatG

/** [MealBlockEditorState.logId]. */
val MealBlockEditorState.a: Long get() = logId

/** [MealBlockEditorState.sourceText]. */
val MealBlockEditorState.b: String get() = sourceText
