/*
 * Wraps EntryLambdas id 12, the "Original meal text" label, in one shared StaticComposableLambda
 * created when the class initializes.
 */
package app.meallog;

import app.collections.StaticComposableLambda;

public abstract class DialogComposables {

    public static final StaticComposableLambda originalMealComposable;

    static {
        final EntryLambdas originalMeal = EntryLambdas.originalMealLambda;
        originalMealComposable = new StaticComposableLambda(-738730824, originalMeal, false);
    }
}
