/*
 * Adapts a Kotlin (Double) -> Double function to Java's DoubleUnaryOperator; both kind branches
 * call it identically.
 */
package app.graphics

import java.util.function.DoubleUnaryOperator

class DoubleOperatorAdapter(
    val function: (Double) -> Double,
    val kind: Int
) : DoubleUnaryOperator {

    override fun applyAsDouble(d: Double): Double {
        val v: Double = when (kind) {
            0 -> function.invoke(d)
            else -> function(d)
        }
        return v
    }
}
