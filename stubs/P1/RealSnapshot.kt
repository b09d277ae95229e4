// Stand-in for coil3.disk.RealDiskCache.RealSnapshot (internal to coil), reached only by
// MultiHelper.getSnapshot. Compile-only.
package P1

@Suppress("UNUSED_PARAMETER")
class RealSnapshot(snapshot: DiskLruCacheSnapshot)
