/*
 * Caches a single float against an int key for one of two targets. A TextLayout target answers
 * getOffset, which remembers its last result only when usePrimary is true. A suspend (Float) ->
 * Float target serves addOffset, which adds what the function returns to cachedValue.
 */
package app.text

import E0.TextLayout
import E0.LayoutCompat

class LineOffsetCache {

    @JvmField
    var cachedValue: Float = 0f

    @JvmField
    var cachedKey: Int

    @JvmField
    val target: Any

    constructor(cachedKey: Int, target: suspend (Float) -> Float) {
        this.cachedKey = cachedKey
        this.target = target
    }

    constructor(target: TextLayout) {
        this.target = target
        // -1 never equals a key built from a non-negative offset, so the first query always
        // reaches the layout.
        cachedKey = -1
    }

    fun getOffset(
        offset: Int,
        upstream: Boolean,
        usePrimary: Boolean,
        horizontal: Boolean
    ): Float {

        target as TextLayout

        // Whether the offset sits on the start or end of its line.
        val startBoundary = if (upstream) {
            LayoutCompat.c(target.f, offset, upstream).let { line ->
                offset == target.f.getLineStart(line) ||
                        offset == target.f(line)
            }
        } else {
            false
        }

        // Four keys per offset keep the direction and the boundary case apart. Example: offset 7,
        // horizontal and not on a boundary gives 7 * 4 + 1 = 29.
        val key = offset * 4 + when {
            horizontal && startBoundary -> 0
            horizontal -> 1
            startBoundary -> 2
            else -> 3
        }

        if (cachedKey == key) {
            return cachedValue
        }

        val result = if (horizontal) {
            target.h(offset, upstream)
        } else {
            target.i(offset, upstream)
        }

        if (usePrimary) {
            cachedKey = key
            cachedValue = result
        }

        return result
    }

    suspend fun addOffset(left: Float) {
        val consumed = (target as suspend (Float) -> Float)(left)
        cachedValue += consumed
    }
}
