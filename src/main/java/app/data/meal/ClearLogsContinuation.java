/*
 * Serves as a DataStore preferences edit block that empties the store. invoke passes the
 * MutablePreferences and continuation to create, which builds a fresh instance holding the
 * preferences as its receiver, and then runs that instance's invokeSuspend at once. The body never
 * suspends, so the edit is finished by the time invoke returns Unit.
 */
package app.data.meal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import core.KotlinUnit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import results.CoroutineUtils;
import kotlin.Unit;

public final class ClearLogsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    public ClearLogsContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences preferences = (MutablePreferences) obj;
        ClearLogsContinuation clearLogsContinuation = (ClearLogsContinuation) create(preferences, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        clearLogsContinuation.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches the Function2 shape, which takes the receiver preferences and the
        // continuation.
        ClearLogsContinuation clearLogsContinuation = new ClearLogsContinuation(2, continuation);
        clearLogsContinuation.receiver = obj;
        return clearLogsContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed value that carries a failure is rethrown here, before the preferences are
        // touched.
        CoroutineUtils.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        // Removes every key in this preferences store, not only those written by one feature.
        preferences.clear();
        return KotlinUnit.INSTANCE;
    }
}
