package u1

import androidx.lifecycle.viewmodel.CreationExtras

/** The empty extras. */
val CreationExtras.Empty.b: CreationExtras.Empty get() = this

