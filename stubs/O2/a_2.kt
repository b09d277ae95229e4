// Compile-only stand-in for Tink's Bytes (Tink is not on the classpath), which MultiHelper.ofSecretKey wraps key
// bytes in.
package O2

class a_2 {
    /**
     * a throws here; Tink's Bytes.copyFrom returns a copy.
     */
    companion object {
        /** Bytes.copyFrom(bytes). */
        fun a(bytes: ByteArray): a_2 = throw UnsupportedOperationException()
    }
}
