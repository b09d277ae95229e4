// Compile-only stand-in for the Kotlin standard library's PlatformImplementations.ReflectThrowable, the reflected
// Throwable.addSuppressed of the merged fallback in SharedHelpers.q.
package reflection

import java.lang.reflect.Method

object SuppressedReflection {
    /**
     * Always null here; the library finds addSuppressed by reflection.
     */
    val method: Method? = null
}
