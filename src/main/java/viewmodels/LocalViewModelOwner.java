package viewmodels;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * Lifecycle's {@code LocalViewModelStoreOwner.current}, read with the caller's composer; Java
 * reaches the compiled getter, Kotlin cannot.
 */
public final class LocalViewModelOwner {
    private LocalViewModelOwner() {
    }

    /** The view model store owner of the composition, or null when none is provided. */
    public static ViewModelStoreOwner current(Composer composer) {
        // Reading through the composer tracks the read, so the caller recomposes when the provided
        // owner changes.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
    }
}
