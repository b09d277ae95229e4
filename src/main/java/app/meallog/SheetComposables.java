package app.meallog;

public abstract class SheetComposables {

    public static final S.a_2 deleteButtonContent;
    public static final S.a_2 cancelButtonContent;
    public static final S.a_2 editEntryComposable;
    public static final S.a_2 deleteEntryComposable;

    static {
        final ActionButtonContent deleteText = ActionButtonContent.DELETE_TEXT;
        // The pending-delete dialog's buttons: a Delete in the error colour, and Cancel.
        deleteButtonContent = new S.a_2(-2130160981, deleteText.getContent(), false);

        final ActionButtonContent cancel = ActionButtonContent.CANCEL;
        cancelButtonContent = new S.a_2(439964077, cancel.getContent(), false);

        final EntryLambdas editEntry = EntryLambdas.editEntryLambda;
        editEntryComposable = new S.a_2(-103263858, editEntry, false);

        final EntryLambdas deleteEntry = EntryLambdas.deleteEntryLambda;
        deleteEntryComposable = new S.a_2(-355290313, deleteEntry, false);
    }
}
