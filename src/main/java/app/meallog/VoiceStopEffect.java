/*
 * Coroutine body that stops a SpeechInputController when the captured enabled flag is false and
 * otherwise does nothing. invoke makes a fresh copy through create and runs its body at once. The
 * body never suspends, so the work finishes inside that single call and Unit is returned.
 */
package app.meallog;

import app.voice.SpeechInputController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VoiceStopEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final SpeechInputController controller;

    /**
     * Arity 2 matches invoke's two arguments, the scope and the continuation.
     */
    public VoiceStopEffect(boolean enabled, SpeechInputController controller, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // create copies the two captured values into a new instance bound to the given
        // continuation; the scope value itself is not stored.
        VoiceStopEffect effect = (VoiceStopEffect) create(scope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored and Unit is returned, which matches because the
        // body always returns Unit.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VoiceStopEffect(this.enabled, this.controller, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the controller is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // The controller is stopped only when the controls are disabled; while enabled it keeps
        // running.
        if (!this.enabled) {
            this.controller.stop();
        }
        return Unit.INSTANCE;
    }
}
