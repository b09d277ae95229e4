package app.meallog;

public abstract class DialogComposables {

    public static final S.a_2 originalMealComposable;

    static {
        final EntryLambdas originalMeal = EntryLambdas.originalMealLambda;
        // Holds the label that sits over the original meal text.
        originalMealComposable = new S.a_2(-738730824, originalMeal, false);
    }
}
