// Compile-only stand-in for foundation's SelectionAdjustment (Kotlin-internal), the word, paragraph or no
// adjustment of the merged mouse-selection code in SharedHelpers and MultiHelper.
package functions

interface Adjuster
