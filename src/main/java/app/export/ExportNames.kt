@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.export

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
/** [c0.f_2.d] on a packed size (width in the high 32 bits), as the bar chart reads the draw size. */
internal fun c0.f_2.d(size: Long): Float = Float.fromBits((size shr 32).toInt())

/** [c0.f_2.b] on a packed size (height in the low 32 bits). */
internal fun c0.f_2.b(size: Long): Float = Float.fromBits(size.toInt())

/** The picked day of the date picker, as epoch millis ([DatePickerState.selectedDateMillis]). */
internal fun DatePickerState.b(): Long? = selectedDateMillis

/** [MutableState.value]. */
internal fun <T> MutableState<T>.getValue(): T = value

/** Sets [MutableState.value]. */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
