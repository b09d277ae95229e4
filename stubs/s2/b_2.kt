// Compile-only stand-in for a Play services internal callback singleton, which the merged API call in MultiHelper
// reads.
package s2

class b_2 {
    companion object {
        @JvmField
        val a = b_2()
    }
}
