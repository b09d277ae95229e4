package tasks

/** A suspending handler that TaskHandleContinuation resumes. */
interface SuspendTask {
    /**
     * May suspend, so callers must run it from a coroutine or continuation.
     */
    suspend fun handle(argument: Any?): Any?
}
