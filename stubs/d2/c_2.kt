// Compile-only stand-in for a Play services GmsClient subclass, whose service the merged API call in MultiHelper
// calls.
package d2

import android.os.IInterface

abstract class c_2 {
    fun getService(): IInterface = throw UnsupportedOperationException()
}
