@file:OptIn(ExperimentalFoundationApi::class)

package app.data

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.MutableIntervalList

/** MutableIntervalList's bounds check (checkIndexBounds, private), as the merged key-index map runs it. */
fun IntervalList<*>.checkIndex(index: Int) {
    // Valid indices run from 0 to size - 1. An index equal to size throws, and so does any index
    // when the list is empty.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index, size $size")
    }
}

/** MutableIntervalList's vector of intervals (intervals, private), as the merged key-index map walks it. */
val IntervalList<*>.data: Any?
    get() = MutableIntervalList::class.java.getDeclaredField("intervals")
        .apply { isAccessible = true }
        .get(this)
