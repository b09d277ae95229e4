// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap, in the shape the merged
// NearestRangeKeyIndexMap in RoomOpenDelegate implements (getIndex as b). Compile-only.
package v

interface LazyLayoutKeyIndexMap {
    /** The index of [key], or -1 (getIndex). */
    fun b(key: Any?): Int
}
