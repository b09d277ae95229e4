/*
 * invoke passes the edited preferences and continuation to create, which builds a new instance
 * holding the preferences as its receiver, and then runs that instance's body synchronously. The
 * body never suspends, so the flag is stored before invoke returns Unit. Running it again leaves
 * the value true.
 */
package app.data.meal;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import core.KotlinUnit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import results.CoroutineUtils;
import kotlin.Unit;

/**
 * Suspend lambda that marks the onboarding-done key true in the edited preferences.
 */
public final class FlagSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create assigns the MutablePreferences being edited here, and invokeSuspend reads it back, so
     * the body must run on an instance produced by create.
     */
    public Object receiver;

    public FlagSaveContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences preferences = (MutablePreferences) obj;
        FlagSaveContinuation flagSaveContinuation = (FlagSaveContinuation) create(preferences, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        flagSaveContinuation.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always builds with arity 2, whatever arity the instance it is called on was
        // given.
        FlagSaveContinuation flagSaveContinuation = new FlagSaveContinuation(2, continuation);
        flagSaveContinuation.receiver = obj;
        return flagSaveContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown before any write.
        CoroutineUtils.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        Preferences.Key onboardingDoneKey = PreferenceKeys.onboardingDoneKey;
        preferences.set(PreferenceKeys.onboardingDoneKey, Boolean.TRUE);
        return KotlinUnit.INSTANCE;
    }
}
