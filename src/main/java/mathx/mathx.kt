package mathx

import kotlin.math.roundToInt as kotlinRoundToInt

/** kotlin.math.roundToInt for the Java callers. */
object DisplayFormat {
    @JvmStatic
    fun roundToInt(value: Double): Int = value.kotlinRoundToInt()
}
