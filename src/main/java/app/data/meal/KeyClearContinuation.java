package app.data.meal;

import continuations.SuspendLambdaBase;
import core.KotlinUnit;
import coroutines.Continuation;
import functions.SuspendAction;
import intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import results.CoroutineUtils;

/**
 * Suspend lambda that writes the captured string under the text key of the edited preferences.
 */
public final class KeyClearContinuation extends SuspendLambdaBase implements SuspendAction {
    public Object receiver;
    public final String value;

    public KeyClearContinuation(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences preferences = (MutablePreferences) obj;
        // Each invocation gets its own copy carrying the receiver, leaving this instance reusable.
        KeyClearContinuation keyClearContinuation = (KeyClearContinuation) create((Continuation) obj2, preferences);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        keyClearContinuation.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        KeyClearContinuation keyClearContinuation = new KeyClearContinuation(this.value, continuation);
        keyClearContinuation.receiver = obj;
        return keyClearContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // The receiver is set by create, so invokeSuspend must run only on a copy made there.
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        Preferences.Key flagKey = PreferenceKeys.flagKey;
        // The value is stored as given, including an empty string.
        preferences.set(PreferenceKeys.textKey, this.value);
        return KotlinUnit.INSTANCE;
    }
}
