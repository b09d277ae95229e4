// Compile-only stand-in for an unidentified Play services internal callback interface with one no-argument
// method, which the merged MultiHelper implements (as a no-op).
package com.google.android.gms.common.internal

interface e_2 {
    fun r()
}
