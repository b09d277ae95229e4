/*
 * A suspending three-argument function that takes a date and a NutrientTotals and returns them as
 * a kotlin Pair, in that order, without ever suspending.
 */
package app.meallog;

import app.units.NutrientTotals;

import java.time.LocalDate;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class LocalDateContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public NutrientTotals zone;
    public LocalDate date;

    public LocalDateContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    /**
     * Builds a fresh instance for each call so arguments from separate calls never share fields,
     * then runs the body at once with Unit as the resumed value.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LocalDate date = (LocalDate) p1;
        NutrientTotals zone = (NutrientTotals) p2;
        Continuation completion = (Continuation) p3;
        LocalDateContinuation localDateContinuation = new LocalDateContinuation(3, completion);
        localDateContinuation.date = date;
        localDateContinuation.zone = zone;
        return localDateContinuation.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is never a failure here, so this check only matters if the body is resumed with a
        // failed result.
        kotlin.ResultKt.throwOnFailure(result);
        return new Pair(this.date, this.zone);
    }
}
