/*
 * A suspending three-argument function that turns a boolean and a YearMonth into a kotlin Pair of
 * the boxed boolean and the month, returning at once without suspending.
 */
package app.meallog;

import java.time.YearMonth;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class YearMonthContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public YearMonth month;
    public boolean flag;

    public YearMonthContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean flag = ((Boolean) p1).booleanValue();
        YearMonth month = (YearMonth) p2;
        Continuation completion = (Continuation) p3;
        YearMonthContinuation yearMonthContinuation = new YearMonthContinuation(3, completion);
        yearMonthContinuation.flag = flag;
        yearMonthContinuation.month = month;
        return yearMonthContinuation.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The flag comes first and the month second, matching the order of invoke's arguments.
        return new Pair(Boolean.valueOf(this.flag), this.month);
    }
}
