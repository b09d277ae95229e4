// Compile-only stand-in for coil's RealInterceptorChain (Kotlin-internal), which the merged memory cache service in
// MultiHelper reads.
package R1

class RealInterceptorChain {
    /** isPlaceholderCached. */
    val g: Boolean get() = throw UnsupportedOperationException()
}
