// Compile-only stand-in for lifecycle-viewmodel's ViewModelProviderImpl (Kotlin-internal), which the merged view
// model provider in MultiHelper builds; app code uses ViewModelProvider itself.
package A2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * C throws here; the library returns a view model.
 */
class ViewModelProviderImpl(store: ViewModelStore, factory: ViewModelProvider.Factory?, extras: CreationExtras) {
    /** getViewModel(modelClass, key). */
    fun C(modelClass: KClass<*>, key: String): ViewModel = throw UnsupportedOperationException()
}
