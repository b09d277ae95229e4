// Stand-in for coil3.disk.DiskLruCache.Editor (internal to coil), reached only by the merged
// RealDiskCache.RealEditor.commitAndOpenSnapshot (MultiHelper.getSnapshot). Compile-only.
package A1

/**
 * a does nothing here; coil's editor commits or aborts the edit.
 */
class DiskLruCacheEditor(
    /** The owning cache. */
    @JvmField
    val d: P1.DiskLruCache,
    /** The entry being edited. */
    @JvmField
    val b: P1.DiskLruCacheEntry
) {
    /** Completes the edit, committing it when [success]. */
    fun a(success: Boolean) {}
}
