@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.export

import H.s1_2
import K.b0_2

/** [c0.f_2.d] on a packed size (width in the high 32 bits), as the bar chart reads the draw size. */
internal fun c0.f_2.d(size: Long): Float = Float.fromBits((size shr 32).toInt())

/** [c0.f_2.b] on a packed size (height in the low 32 bits). */
internal fun c0.f_2.b(size: Long): Float = Float.fromBits(size.toInt())

/** The picked day of the date picker, as epoch millis ([s1_2.selectedDateMillis]). */
internal fun s1_2.b(): Long? = selectedDateMillis

/** [b0_2.value]. */
internal fun <T> b0_2<T>.getValue(): T = value

/** Sets [b0_2.value]. */
internal fun <T> b0_2<T>.setValue(value: T) {
    this.value = value
}
