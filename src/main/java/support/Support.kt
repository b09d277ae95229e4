package support

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Library calls the merged calendar and selection code makes. */
object Support {
    /** [modifier] clipped to [shape]. */
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** A value made by [initializer] on first use, guarded as [mode] says. */
    fun <T> lazyValue(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}

/** The value of this lazy, made on first read. */
fun <T> Lazy<T>.getValue(): T = value
