package app.meallog;

public abstract class MenuComposables {

    public static final S.a_2 firstIconComposable;
    public static final S.a_2 secondIconComposable;
    public static final S.a_2 unitComposable;

    static {
        final ActionButtonContent save = ActionButtonContent.SAVE;
        // These entries wrap ActionButtonContent values; only unitComposable uses EntryLambdas.
        firstIconComposable = new S.a_2(542493230, save.getContent(), false);

        final ActionButtonContent deleteOutlined = ActionButtonContent.DELETE_OUTLINED;
        secondIconComposable = new S.a_2(909028939, deleteOutlined.getContent(), false);

        final EntryLambdas unitLabel = EntryLambdas.unitLabelLambda;
        unitComposable = new S.a_2(1611382838, unitLabel, false);
    }
}
