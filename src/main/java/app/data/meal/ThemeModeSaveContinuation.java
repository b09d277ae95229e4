/*
 * invoke passes the edited preferences and continuation to create, which copies the captured
 * option into a new instance holding the preferences as its receiver, and then runs that
 * instance's body synchronously. The body never suspends, so the theme value is written before
 * invoke returns Unit.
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
import settings.SettingOption;
import kotlin.Unit;

/**
 * Suspend lambda taking edit preferences as its receiver and storing the selected option under the
 * theme mode key.
 */
public final class ThemeModeSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    /**
     * Captured once and carried into every instance that create makes.
     */
    public final SettingOption option;

    public ThemeModeSaveContinuation(SettingOption option, Continuation continuation) {
        // Arity 2, for the receiver preferences and the continuation.
        super(2, continuation);
        this.option = option;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences preferences = (MutablePreferences) obj;
        ThemeModeSaveContinuation themeModeSaveContinuation = (ThemeModeSaveContinuation) create(preferences, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        themeModeSaveContinuation.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is needed for each run because receiver is mutable per-edit state.
        ThemeModeSaveContinuation themeModeSaveContinuation = new ThemeModeSaveContinuation(this.option, continuation);
        themeModeSaveContinuation.receiver = obj;
        return themeModeSaveContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown before any write.
        CoroutineUtils.throwOnFailure(obj);
        // onboardingDoneKey is read but unused; only the theme mode key is written.
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        Preferences.Key onboardingDoneKey = PreferenceKeys.onboardingDoneKey;
        // Stores the enum constant by its name
        preferences.set(PreferenceKeys.themeModeKey, this.option.name());
        return KotlinUnit.INSTANCE;
    }
}
