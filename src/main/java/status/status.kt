package status

import androidx.compose.runtime.saveable.Saver
import store.SaverImpl

/** The saver of a saveable value (the same class as store.SaverImpl). */
typealias StateSaver = SaverImpl

/** The saver's restore, as the function the merged rememberSaveable reads. */
@Suppress("UNCHECKED_CAST")
val StateSaver.restore: (Any?) -> Any?
    get() = { value -> (this as Saver<Any?, Any>).restore(value as Any) }

/** How a day went against its goal ([app.goal.DailyGoal.Status]), which colours the day cells. */
typealias DayStatus = app.goal.DailyGoal.Status
