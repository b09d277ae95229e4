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
 * option key.
 */
public final class NameSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final SettingOption option;

    public NameSyncContinuation(SettingOption option, Continuation continuation) {
        super(2, continuation);
        this.option = option;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences preferences = (MutablePreferences) obj;
        // A fresh copy is built per call, so the captured option is shared but the receiver is
        // not.
        NameSyncContinuation nameSyncContinuation = (NameSyncContinuation) create(preferences, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        nameSyncContinuation.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NameSyncContinuation nameSyncContinuation = new NameSyncContinuation(this.option, continuation);
        nameSyncContinuation.receiver = obj;
        return nameSyncContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // flagKey is read but unused; only the option key is written.
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        Preferences.Key flagKey = PreferenceKeys.flagKey;
        // Stores the enum constant by its name
        preferences.set(PreferenceKeys.optionKey, this.option.name());
        return KotlinUnit.INSTANCE;
    }
}
