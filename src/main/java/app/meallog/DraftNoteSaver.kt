package app.meallog

import kotlinx.coroutines.coroutineScope

/** Reparses the block editor's text for the log and saves its items, as Retry re-sends it. */
internal suspend fun MealLogViewModel.saveDraftNote(mealId: Long, note: String) =
    coroutineScope { UpdateEntrySuspend(this@saveDraftNote, note, mealId, null)(this) }
