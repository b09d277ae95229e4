/*
 * invoke passes the edited preferences and continuation to create, which copies the captured
 * string into a new instance holding the preferences as its receiver, and then runs that
 * instance's body synchronously. The body never suspends, so the value is stored before invoke
 * returns Unit. A later call replaces the earlier value under the same key.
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
 * Suspend lambda that writes the captured string under the units key of the edited preferences.
 */
public final class UnitsSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create assigns the MutablePreferences being edited here, so invokeSuspend must run on an
     * instance produced by create.
     */
    public Object receiver;
    /**
     * Written exactly as given, with no check here on its content.
     */
    public final String value;

    public UnitsSaveContinuation(String value, Continuation continuation) {
        // Arity 2, for the receiver preferences and the continuation.
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences preferences = (MutablePreferences) obj;
        UnitsSaveContinuation unitsSaveContinuation = (UnitsSaveContinuation) create(preferences, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        unitsSaveContinuation.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, because receiver holds per-edit state.
        UnitsSaveContinuation unitsSaveContinuation = new UnitsSaveContinuation(this.value, continuation);
        unitsSaveContinuation.receiver = obj;
        return unitsSaveContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown before any write.
        CoroutineUtils.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        Preferences.Key onboardingDoneKey = PreferenceKeys.onboardingDoneKey;
        // set overwrites any existing value under this key.
        preferences.set(PreferenceKeys.unitsKey, this.value);
        return KotlinUnit.INSTANCE;
    }
}
