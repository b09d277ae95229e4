// Stand-in for Play services auth's shaded protobuf ByteString, read only by the merged text-format
// escaper (Y_2.d0), which nothing in the app calls. Compile-only.
package com.google.android.gms.internal.auth

abstract class t0_2 {
    /** The byte at [index] (byteAt). */
    abstract fun g(index: Int): Byte

    /** The number of bytes (size). */
    abstract fun i(): Int
}
