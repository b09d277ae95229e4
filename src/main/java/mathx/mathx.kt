package mathx

import app.report.DateRange
import kotlin.math.roundToInt as kotlinRoundToInt

/** kotlin.math.roundToInt for the Java callers. */
object DisplayFormat {
    /**
     * Ties round up: 2.5 gives 3 and -2.5 gives -2. NaN throws IllegalArgumentException, and
     * values beyond Int clamp to its limits.
     */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.kotlinRoundToInt()
}

/** Rounding, corner packing and the report period label of the reports screen and text code. */
object Calc {
    /** [Float.roundToInt]. */
    fun roundFloat(value: Float): Int = value.kotlinRoundToInt()

    /** [Double.roundToInt]. */
    fun roundDouble(value: Double): Int = value.kotlinRoundToInt()

    /** CornerRadius(x, y), packed: [x] in the high 32 bits, [y] in the low. */
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The report period's label ([app.format.DisplayFormat.formatPeriod]). */
    fun label(range: DateRange): String = app.format.DisplayFormat.formatPeriod(range)
}
