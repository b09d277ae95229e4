// Compile-only stand-in for Play services' AbstractSafeParcelable (play-services-basement is only on the runtime
// classpath), which the merged parcelable x_2 extends.
package parcelable

import android.os.Parcelable

abstract class BaseParcelable : Parcelable {
    override fun describeContents(): Int = 0
}
