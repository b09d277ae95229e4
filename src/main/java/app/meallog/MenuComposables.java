/*
 * Builds three shared StaticComposableLambda wrappers at class initialization: two from the
 * getContent results of the SAVE and DELETE_OUTLINED ActionButtonContent constants, and one from
 * the "Unit" label lambda.
 */
package app.meallog;

import app.collections.StaticComposableLambda;

public abstract class MenuComposables {

    public static final StaticComposableLambda firstIconComposable;
    public static final StaticComposableLambda secondIconComposable;
    public static final StaticComposableLambda unitComposable;

    static {
        final ActionButtonContent save = ActionButtonContent.SAVE;
        firstIconComposable = new StaticComposableLambda(542493230, save.getContent(), false);

        final ActionButtonContent deleteOutlined = ActionButtonContent.DELETE_OUTLINED;
        secondIconComposable = new StaticComposableLambda(909028939, deleteOutlined.getContent(), false);

        final EntryLambdas unitLabel = EntryLambdas.unitLabelLambda;
        // id 11 draws the plain "Unit" text label.
        unitComposable = new StaticComposableLambda(1611382838, unitLabel, false);
    }
}
