// Compile-only stand-in for foundation's NearestRangeKeyIndexMap init lambda (it fills the key-to-index map), which
// the merged key index map in RoomOpenDelegate calls per interval.
package l

import androidx.collection.MutableObjectIntMap

class f_2(first: Int, last: Int, map: MutableObjectIntMap<Any?>, owner: Any?) {
    operator fun invoke(interval: Any?): Unit = throw UnsupportedOperationException()
}
