package tasks

/** A suspending handler that MealLogInsertCallable resumes. */
interface SuspendTask {
    suspend fun handle(argument: Any?): Any?
}
