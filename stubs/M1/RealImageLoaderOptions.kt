// Compile-only stand-in for coil's RealImageLoader.Options (Kotlin-internal), which the merged memory cache service
// in MultiHelper reads the loader's parts from.
package M1

class RealImageLoaderOptions {
    /** memoryCacheLazy. */
    val c: Lazy<Any?> get() = throw UnsupportedOperationException()

    /** componentRegistry. */
    val f: Components get() = throw UnsupportedOperationException()

    /** The component registry, of which only the keyers are read. */
    class Components {
        /** keyers. */
        val c: List<*> get() = throw UnsupportedOperationException()
    }
}
