package extras

import androidx.lifecycle.viewmodel.CreationExtras

/** The empty extras. */
val CreationExtras.Empty.instance: CreationExtras.Empty get() = this
