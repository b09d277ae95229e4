package app.meallog;

import app.voice.SpeechInputController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean shouldRefresh;
    public final SpeechInputController dataStore;

    public SaveSuspendLambda(boolean shouldRefresh, SpeechInputController dataStore, Continuation continuation) {
        super(2, continuation);
        this.shouldRefresh = shouldRefresh;
        this.dataStore = dataStore;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // A fresh instance is made for each call, so a run never shares state with another run.
        SaveSuspendLambda saveSuspendLambda = (SaveSuspendLambda) create(scope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        saveSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveSuspendLambda saveSuspendLambda = new SaveSuspendLambda(this.shouldRefresh, this.dataStore, continuation);
        return saveSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result holds a failure, before any side effect runs.
        m0.c_2.U(result);
        // The controller is stopped only when no refresh is requested; with a refresh it keeps
        // running.
        if (!this.shouldRefresh) {
            this.dataStore.stop();
        }
        return e3.o_2.a;
    }
}
