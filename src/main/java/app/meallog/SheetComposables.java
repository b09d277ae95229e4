package app.meallog;

public abstract class SheetComposables {

    public static final S.a_2 firstScreenIcon;
    public static final S.a_2 secondScreenIcon;
    public static final S.a_2 editEntryComposable;
    public static final S.a_2 deleteEntryComposable;

    static {
        final ActionButtonContent deleteText = ActionButtonContent.DELETE_TEXT;
        // Despite the field names, these hold the delete-text and cancel button contents.
        firstScreenIcon = new S.a_2(-2130160981, deleteText.getContent(), false);

        final ActionButtonContent cancel = ActionButtonContent.CANCEL;
        secondScreenIcon = new S.a_2(439964077, cancel.getContent(), false);

        final EntryLambdas editEntry = EntryLambdas.editEntryLambda;
        editEntryComposable = new S.a_2(-103263858, editEntry, false);

        final EntryLambdas deleteEntry = EntryLambdas.deleteEntryLambda;
        deleteEntryComposable = new S.a_2(-355290313, deleteEntry, false);
    }
}
