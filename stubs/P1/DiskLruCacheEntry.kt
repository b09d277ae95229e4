// Stand-in for coil3.disk.DiskLruCache.Entry (internal to coil), reached only by MultiHelper.getSnapshot.
// Compile-only.
package P1

class DiskLruCacheEntry(
    /** The entry key. */
    @JvmField
    val a: String
)
