// Compile-only stand-in for foundation's SelectionAdjustment (Kotlin-internal), which the merged text selection code
// in MultiHelper passes on.
package B2

interface l_2 : functions.Adjuster
