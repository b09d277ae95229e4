// Compile-only stand-in for Play services' TaskCompletionSource (play-services-tasks is only on the runtime
// classpath), which the merged API call in MultiHelper completes.
package y2

class e_2 {
    /** setResult(result). */
    fun b(result: Any?): Unit = throw UnsupportedOperationException()
}
