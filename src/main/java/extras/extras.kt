package extras

import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's [CreationExtras.Empty]. */
typealias EmptyExtras = CreationExtras.Empty

/** The empty extras. */
val CreationExtras.Empty.instance: CreationExtras.Empty get() = this
