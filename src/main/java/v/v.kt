@file:OptIn(ExperimentalFoundationApi::class)

package v

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent

/** An interval of a lazy list: start index, size and content. */
typealias h_2 = IntervalList.Interval<LazyLayoutIntervalContent.Interval?>
