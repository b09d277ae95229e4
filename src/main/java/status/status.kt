package status

import androidx.compose.runtime.saveable.Saver

/** The saver's restore, as the function the merged rememberSaveable reads. */
@Suppress("UNCHECKED_CAST")
val Saver<*, *>.restore: (Any?) -> Any?
    get() = { value -> (this as Saver<Any?, Any>).restore(value as Any) }

