// Stand-in for coil3.disk.DiskLruCache (internal to coil), reached only by MultiHelper.getSnapshot.
// Compile-only.
package P1

/**
 * f always gives null here; coil returns a readable entry's snapshot.
 */
class DiskLruCache {
    /** The snapshot of the entry [key], if readable (get). */
    fun f(key: String): DiskLruCacheSnapshot? = null
}
