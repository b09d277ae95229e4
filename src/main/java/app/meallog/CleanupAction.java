/*
 * Undoes one registration when Compose disposes the effect that made it, with kind choosing which
 * undo step dispose runs. The constructor takes the registering object as owner and the registered
 * item as value. dispose casts both to the types its case expects, so pairing a kind with the
 * wrong objects fails with a ClassCastException only at disposal time. The cases cover lifecycle
 * observers, transition children and animations, window insets listeners, component callbacks,
 * navigation transitions and a held press interaction.
 */
package app.meallog;

import androidx.compose.runtime.State;

import android.content.Context;
import android.view.View;
import androidx.core.view.ViewCompat;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

import java.util.List;

import m.InfiniteTransition;
import m.DeferredAnimationData;
import m.DeferredAnimation;
import m.TransitionAnimationState;
import m.Transition;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class CleanupAction implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object value;

    public CleanupAction(Object owner, int kind, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void dispose() {
        Object target = this.value;
        Object source = this.owner;
        // Every kind from 11 upward, and any negative kind, falls through to the press-cancelling
        // default branch.
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) source).getLifecycle().removeObserver((LifecycleEventObserver) target);
                break;
            case 1:
                ((InfiniteTransition) source).a.o((m.InfiniteTransitionAnimationState) target);
                break;
            case 2:
                ((Transition) source).j.remove((Transition) target);
                break;
            case 3:
                Transition registry = (Transition) source;
                // If the deferred animation holds no data yet, nothing was registered and this
                // case does nothing.
                DeferredAnimationData entry = (DeferredAnimationData) ((DeferredAnimation) target).b.getValue();
                if (entry != null) {
                    registry.i.remove(entry.e);
                    break;
                }
                break;
            case 4:
                ((Transition) source).i.remove((TransitionAnimationState) target);
                break;
            case 5:
                s.WindowInsetsHolder holder = (s.WindowInsetsHolder) source;
                // Acts as a reference count, so the view's listeners are detached only when the
                // last user disposes: a count of 2 drops to 1 and leaves them in place, then drops
                // to 0 and removes both callbacks and the attach-state listener.
                holder.t--;
                if (holder.t == 0) {
                    View view = (View) target;
                    ViewCompat.setOnApplyWindowInsetsListener(view, null);
                    ViewCompat.setWindowInsetsAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(holder.u);
                    break;
                }
                break;
            case 6:
                ((v.LazySaveableStateHolder) source).c.add(target);
                break;
            case 7:
                ((Context) source).getApplicationContext().unregisterComponentCallbacks((v0.ImageVectorCacheCallbacks) target);
                break;
            case 8:
                ((Context) source).getApplicationContext().unregisterComponentCallbacks((v0.ResourceIdCacheCallbacks) target);
                break;
            case 9:
                ((NavBackStackEntry) source).getLifecycle().removeObserver((LifecycleEventObserver) target);
                break;
            case 10:
                // Reads the back stack list at disposal time and marks each entry's transition
                // complete in list order; an empty list makes this a no-op.
                for (NavBackStackEntry backStackEntry : (List<NavBackStackEntry>) ((State) source).getValue()) {
                    ((ComposeNavigator) target).onTransitionComplete(backStackEntry);
                }
                break;
            default:
                // Cancels a press still held in the state. A Cancel wrapping that press is emitted
                // so listeners see the press end, and the state is cleared even when there is no
                // interaction source to emit to. With no held press, nothing happens.
                MutableState state = (MutableState) source;
                PressInteraction.Press current = (PressInteraction.Press) state.getValue();
                if (current != null) {
                    PressInteraction.Cancel wrapper = new PressInteraction.Cancel(current);
                    MutableInteractionSource callback = (MutableInteractionSource) target;
                    if (callback != null) {
                        callback.tryEmit(wrapper);
                    }
                    state.setValue(null);
                    break;
                }
                break;
        }
    }
}
