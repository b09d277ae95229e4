package N3

import okhttp3.internal.concurrent.TaskRunner

/** OkHttp's [TaskRunner], as the merged connection pool is built on it. */
typealias d_2 = TaskRunner

/** The shared task runner. */
val TaskRunner.Companion.i: TaskRunner get() = TaskRunner.INSTANCE
