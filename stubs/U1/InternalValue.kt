// Stand-in for coil3.memory.RealWeakMemoryCache.InternalValue (internal to coil), reached only by the merged
// readFromMemoryCache in MultiHelper. Compile-only.
package U1

import coil3.Image
import java.lang.ref.WeakReference

class InternalValue(
    /** The weakly held image. */
    @JvmField
    val b: WeakReference<Image>,
    /** The extras of the entry. */
    @JvmField
    val c: Map<String, Any>
)
