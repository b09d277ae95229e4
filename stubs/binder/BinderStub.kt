// Compile-only stand-in for a Play services internal binder stub base (Binder plus IInterface for one interface
// descriptor), which the IStatusCallback stub StatusCallbackStub extends.
package binder

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

abstract class BinderStub(descriptor: String, kind: Int) : Binder(), IInterface {
    override fun asBinder(): IBinder = this

    /** Handles transaction [code]; false when the code is unknown. */
    abstract fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean
}
