@file:OptIn(ExperimentalFoundationApi::class)

package n1

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent

/** LazyLayoutIntervalContent.intervals. */
fun LazyLayoutIntervalContent<*>.f(): IntervalList<*> = intervals
