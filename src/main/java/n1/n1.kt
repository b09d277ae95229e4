@file:OptIn(ExperimentalFoundationApi::class)

package n1

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent

/** The interval content of a lazy layout, as the merged key-index map reads it. */
typealias i_2 = LazyLayoutIntervalContent<*>

/** LazyLayoutIntervalContent.intervals. */
fun i_2.f(): IntervalList<*> = intervals
