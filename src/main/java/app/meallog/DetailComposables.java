package app.meallog;

public abstract class DetailComposables {

    public static final S.a_2 previousMonthComposable;
    public static final S.a_2 nextMonthComposable;

    static {
        final EntryLambdas previousMonth = EntryLambdas.previousMonthLambda;
        // Each key is unique per content lambda, so the two month arrows stay distinct groups.
        previousMonthComposable = new S.a_2(-1493880412, previousMonth, false);

        final EntryLambdas nextMonth = EntryLambdas.nextMonthLambda;
        nextMonthComposable = new S.a_2(-292694899, nextMonth, false);
    }
}
