package app.meallog;

import java.time.YearMonth;

/**
 * Suspend lambda that pairs the flag with the month and returns without suspending.
 */
public final class YearMonthContinuation extends k3.i_2 implements r3.f_2 {
    public YearMonth month;
    public boolean flag;

    public YearMonthContinuation(int arity, i3.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object g(Object p1, Object p2, Object p3) {
        boolean flag = ((Boolean) p1).booleanValue();
        YearMonth month = (YearMonth) p2;
        i3.d_2 completion = (i3.d_2) p3;
        // Each call works on its own instance, so the captured values are never shared.
        YearMonthContinuation yearMonthContinuation = new YearMonthContinuation(3, completion);
        yearMonthContinuation.flag = flag;
        yearMonthContinuation.month = month;
        return yearMonthContinuation.m(e3.o_2.a);
    }

    @Override
    public final Object m(Object result) {
        j3.a_2 suspended = j3.a_2.COROUTINE_SUSPENDED;
        // A failure result is rethrown here; otherwise a pair of the boxed flag and the month is
        // returned.
        m0.c_2.U(result);
        return new e3.g_2(Boolean.valueOf(this.flag), this.month);
    }
}
