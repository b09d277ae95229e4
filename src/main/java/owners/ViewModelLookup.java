package owners;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

/**
 * Lifecycle's compiled {@code viewModel(modelClass, owner, factory = ..., extras = ...)} composable,
 * called with the caller's composer; Java reaches its compiled form, Kotlin cannot.
 */
public final class ViewModelLookup {
    /**
     * With changed 0 and default mask 4, only the key is defaulted, so the owner keeps one view
     * model per class. Callers must pass every other argument.
     */
    private ViewModelLookup() {
    }

    /** The view model of {@code modelClass} held by {@code owner}, made by {@code factory} on first use. */
    public static <VM extends ViewModel> VM get(KClass<VM> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        // Only the key is left to its default (bit 2 of the default mask).
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 4);
    }
}
