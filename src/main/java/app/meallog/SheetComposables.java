/*
 * Builds four shared StaticComposableLambda wrappers when the class initializes: two from the
 * getContent results of the DELETE_TEXT and CANCEL ActionButtonContent constants, and two from
 * EntryLambdas ids 13 and 14. Those last two draw the edit and delete icons at size 18 with
 * descriptions.
 */
package app.meallog;

import app.collections.StaticComposableLambda;

public abstract class SheetComposables {

    public static final StaticComposableLambda deleteButtonContent;
    public static final StaticComposableLambda cancelButtonContent;
    public static final StaticComposableLambda editEntryComposable;
    public static final StaticComposableLambda deleteEntryComposable;

    static {
        final ActionButtonContent deleteText = ActionButtonContent.DELETE_TEXT;
        // The pending-delete dialog's buttons: a Delete in the error colour, and Cancel.
        deleteButtonContent = new StaticComposableLambda(-2130160981, deleteText.getContent(), false);

        final ActionButtonContent cancel = ActionButtonContent.CANCEL;
        cancelButtonContent = new StaticComposableLambda(439964077, cancel.getContent(), false);

        final EntryLambdas editEntry = EntryLambdas.editEntryLambda;
        editEntryComposable = new StaticComposableLambda(-103263858, editEntry, false);

        final EntryLambdas deleteEntry = EntryLambdas.deleteEntryLambda;
        // id 14 reaches the default branch, which builds and caches the delete vector on first
        // draw.
        deleteEntryComposable = new StaticComposableLambda(-355290313, deleteEntry, false);
    }
}
