package app.meallog;

import app.voice.SpeechInputController;

public final class SaveSuspendLambda extends k3.i_2 implements r3.e_2 {
    public final boolean shouldRefresh;
    public final SpeechInputController dataStore;

    public SaveSuspendLambda(boolean shouldRefresh, SpeechInputController dataStore, i3.d_2 continuation) {
        super(2, continuation);
        this.shouldRefresh = shouldRefresh;
        this.dataStore = dataStore;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        B3.x_2 scope = (B3.x_2) scopeArg;
        // A fresh instance is made for each call, so a run never shares state with another run.
        SaveSuspendLambda saveSuspendLambda = (SaveSuspendLambda) j((i3.d_2) continuationArg, scope);
        e3.o_2 unit = e3.o_2.a;
        saveSuspendLambda.m(unit);
        return unit;
    }

    @Override
    public final i3.d_2 j(i3.d_2 continuation, Object value) {
        SaveSuspendLambda saveSuspendLambda = new SaveSuspendLambda(this.shouldRefresh, this.dataStore, continuation);
        return saveSuspendLambda;
    }

    @Override
    public final Object m(Object result) {
        j3.a_2 coroutineSingletons = j3.a_2.COROUTINE_SUSPENDED;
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
