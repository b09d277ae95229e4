// Compile-only stand-in for a Play services internal IInterface proxy base (remote binder and interface
// descriptor), which the merged API call in MultiHelper writes to.
package d2

import android.os.IBinder
import android.os.IInterface

abstract class a_2 : IInterface {
    /** The remote binder. */
    val c: IBinder get() = throw UnsupportedOperationException()

    /** The interface descriptor. */
    val d: String get() = throw UnsupportedOperationException()
}
