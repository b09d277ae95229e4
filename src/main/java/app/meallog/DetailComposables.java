/*
 * Wraps the previous-month and next-month EntryLambdas instances (ids 9 and 10) in two
 * StaticComposableLambda objects, built once at class initialization and shared as static finals.
 */
package app.meallog;

import app.collections.StaticComposableLambda;

public abstract class DetailComposables {

    public static final StaticComposableLambda previousMonthComposable;
    public static final StaticComposableLambda nextMonthComposable;

    static {
        final EntryLambdas previousMonth = EntryLambdas.previousMonthLambda;
        previousMonthComposable = new StaticComposableLambda(-1493880412, previousMonth, false);

        final EntryLambdas nextMonth = EntryLambdas.nextMonthLambda;
        nextMonthComposable = new StaticComposableLambda(-292694899, nextMonth, false);
    }
}
