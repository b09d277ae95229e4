package app.meallog;

import app.units.NutrientTotals;

import java.time.LocalDate;

/**
 * Suspend lambda with three arguments that pairs a date with its totals without suspending.
 */
public final class LocalDateContinuation extends k3.i_2 implements r3.f_2 {
    public NutrientTotals zone;
    public LocalDate date;

    public LocalDateContinuation(int arity, i3.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object g(Object p1, Object p2, Object p3) {
        LocalDate date = (LocalDate) p1;
        NutrientTotals zone = (NutrientTotals) p2;
        i3.d_2 completion = (i3.d_2) p3;
        // A fresh instance is made for each call so that concurrent invocations do not share
        // fields.
        LocalDateContinuation localDateContinuation = new LocalDateContinuation(3, completion);
        localDateContinuation.date = date;
        localDateContinuation.zone = zone;
        return localDateContinuation.m(e3.o_2.a);
    }

    @Override
    public final Object m(Object result) {
        j3.a_2 suspended = j3.a_2.COROUTINE_SUSPENDED;
        // This rethrows if the result carries a failure; otherwise the pair is returned straight
        // away.
        m0.c_2.U(result);
        return new e3.g_2(this.date, this.zone);
    }
}
