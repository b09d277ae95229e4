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
 * Suspend lambda that marks the flag key true in the edited preferences.
 */
public final class FlagSaveContinuation extends SuspendLambdaBase implements SuspendAction {
    public Object receiver;

    public FlagSaveContinuation(int i, Continuation continuation) {
        // The arity comes from the caller here, while create always passes 2.
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences preferences = (MutablePreferences) obj;
        // A new copy holds the receiver for this call only.
        FlagSaveContinuation flagSaveContinuation = (FlagSaveContinuation) create((Continuation) obj2, preferences);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        flagSaveContinuation.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        FlagSaveContinuation flagSaveContinuation = new FlagSaveContinuation(2, continuation);
        flagSaveContinuation.receiver = obj;
        return flagSaveContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        Preferences.Key flagKey = PreferenceKeys.flagKey;
        // Only true is ever written here; clearing the flag needs another path, such as the
        // clear-all lambda.
        preferences.set(PreferenceKeys.flagKey, Boolean.TRUE);
        return KotlinUnit.INSTANCE;
    }
}
