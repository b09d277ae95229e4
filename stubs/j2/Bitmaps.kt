// Compile-only stand-in for coil's bitmap helpers (Kotlin-internal), which the merged strong memory cache in
// MultiHelper sizes an entry with.
package j2

import android.graphics.Bitmap

object Bitmaps {
    /** allocationByteCountCompat. */
    fun v(bitmap: Bitmap): Int = throw UnsupportedOperationException()
}
