// Compile-only stand-in for foundation's SelectionAdjustment.Companion (SelectionAdjustment is
// Kotlin-internal; B2.l_2 stands for it), as the merged mouse selection (Y_2.o) picks an adjustment
// by click count. No app job runs that code.
package textinput

import B2.l_2

object Adjustments {
    val none: l_2 get() = throw UnsupportedOperationException("compile-only stand-in")

    val word: l_2 get() = throw UnsupportedOperationException("compile-only stand-in")

    val paragraph: l_2 get() = throw UnsupportedOperationException("compile-only stand-in")
}
