// Stand-in for coil3.disk.DiskLruCache.Snapshot (internal to coil), reached only by
// MultiHelper.getSnapshot. Compile-only.
package P1

class DiskLruCacheSnapshot
