// Stand-in for activity-compose's ActivityResultLauncherHolder (Kotlin-internal), which the merged
// rememberLauncherForActivityResult (SharedHelpers.S) remembers: it hands on to the real holder, which Java can reach.
package launch;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The real holder, and the contract last registered (the state the merged code no longer keeps for the launcher). */
public final class LauncherHolder implements State<ActivityResultContract<Object, Object>> {
    private final ActivityResultLauncherHolder<Object> holder = new ActivityResultLauncherHolder<>();
    private ActivityResultContract<Object, Object> contract;

    @Override
    public ActivityResultContract<Object, Object> getValue() {
        // Null until register runs; the library's updated state holds the contract from the first
        // composition.
        return contract;
    }

    /** ManagedActivityResultLauncher's internal constructor, on this holder. */
    public ManagedActivityResultLauncher<Object, Object> launcher() {
        return new ManagedActivityResultLauncher<>(holder, this);
    }

    /** Registers the contract under key, sending each result to the current onResult. */
    public void register(ActivityResultRegistry registry, String key, ActivityResultContract<Object, Object> contract,
            State<Function1<Object, Unit>> currentOnResult) {
        this.contract = contract;
        holder.setLauncher(registry.register(key, contract, result -> currentOnResult.getValue().invoke(result)));
    }

    /** Unregisters the launcher. */
    public void unregister() {
        holder.unregister();
    }
}
