// Compile-only stand-in for coil's allowInexactSize request check (a coil 2 internal with no coil 3 equivalent),
// which the merged memory cache read in MultiHelper calls.
package Z1

import coil3.request.ImageRequest

object d_2 {
    /** Whether [request] accepts an image of another size. */
    fun a(request: ImageRequest): Boolean = throw UnsupportedOperationException()
}
