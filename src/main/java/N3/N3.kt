package N3

import okhttp3.internal.concurrent.TaskRunner

/** The shared task runner. */
val TaskRunner.Companion.i: TaskRunner get() = TaskRunner.INSTANCE
