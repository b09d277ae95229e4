package u1

import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's empty [CreationExtras.Empty], as the merged view model provider defaults to it. */
typealias a_2 = CreationExtras.Empty

/** The empty extras. */
val CreationExtras.Empty.b: CreationExtras.Empty get() = this

/** Lifecycle's [CreationExtras]. */
typealias b_2 = CreationExtras
