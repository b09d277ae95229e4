package O3

import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

/** A pool on [taskRunner] that keeps up to five idle connections for five [timeUnit]s each. */
fun l_2(taskRunner: TaskRunner, timeUnit: TimeUnit): RealConnectionPool = RealConnectionPool(taskRunner, 5, 5L, timeUnit)
