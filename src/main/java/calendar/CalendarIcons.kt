package calendar

import androidx.compose.runtime.Composer
import app.meallog.EntryLambdas

/** The month grid's arrow icons: the meal screens' shared content lambdas 9 and 10. */
@Suppress("UNCHECKED_CAST")
object CalendarIcons {
    /**
     * A getter, so each read fetches the lambda currently held by EntryLambdas.
     */
    val previous: (Composer, Int) -> Any? get() = EntryLambdas.previousMonthLambda as (Composer, Int) -> Any?

    val next: (Composer, Int) -> Any? get() = EntryLambdas.nextMonthLambda as (Composer, Int) -> Any?
}
