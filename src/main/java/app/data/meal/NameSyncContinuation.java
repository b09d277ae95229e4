package app.data.meal;

import continuations.SuspendLambdaBase;
import core.KotlinUnit;
import coroutines.Continuation;
import functions.SuspendAction;
import intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import results.CoroutineUtils;
import settings.SettingOption;

/**
 * Suspend lambda taking edit preferences as its receiver and storing the selected option under the
 * option key.
 */
public final class NameSyncContinuation extends SuspendLambdaBase implements SuspendAction {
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
        NameSyncContinuation nameSyncContinuation = (NameSyncContinuation) create((Continuation) obj2, preferences);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        nameSyncContinuation.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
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
