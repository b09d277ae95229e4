package app.data.meal;

import continuations.SuspendLambdaBase;
import core.KotlinUnit;
import coroutines.Continuation;
import functions.SuspendAction;
import intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import results.CoroutineUtils;

/**
 * Suspend lambda that wipes every entry from the edited preferences.
 */
public final class ClearLogsContinuation extends SuspendLambdaBase implements SuspendAction {
    public Object receiver;

    public ClearLogsContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences preferences = (MutablePreferences) obj;
        ClearLogsContinuation clearLogsContinuation = (ClearLogsContinuation) create((Continuation) obj2, preferences);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        clearLogsContinuation.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ClearLogsContinuation clearLogsContinuation = new ClearLogsContinuation(2, continuation);
        clearLogsContinuation.receiver = obj;
        return clearLogsContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        // This removes all keys, including the flag, option and text values written by the other
        // lambdas.
        preferences.clear();
        return KotlinUnit.INSTANCE;
    }
}
