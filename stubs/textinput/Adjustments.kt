// Compile-only stand-in for foundation's SelectionAdjustment.Companion (SelectionAdjustment is
// Kotlin-internal; functions.Adjuster stands for it), as the merged mouse selection (Y_2.o) picks an adjustment
// by click count. No app job runs that code.
package textinput

import functions.Adjuster

object Adjustments {
    val none: Adjuster get() = throw UnsupportedOperationException("compile-only stand-in")

    val word: Adjuster get() = throw UnsupportedOperationException("compile-only stand-in")

    val paragraph: Adjuster get() = throw UnsupportedOperationException("compile-only stand-in")
}
