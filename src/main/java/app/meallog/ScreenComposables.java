package app.meallog;

public abstract class ScreenComposables {

    public static final S.a_2 attachIconComposable;
    public static final S.a_2 addIconComposable;
    public static final S.a_2 cameraLabelComposable;
    public static final S.a_2 photoCameraComposable;
    public static final S.a_2 galleryLabelComposable;
    public static final S.a_2 photoLibraryComposable;
    public static final S.a_2 addManuallyComposable;
    public static final S.a_2 editIconComposable;
    public static final S.a_2 cancelDraftComposable;

    static {
        final EntryLambdas attachTitle = EntryLambdas.attachTitleLambda;
        // The first argument is the fixed group key for this composable; changing it changes the
        // identity the composer uses to match this content across recompositions.
        attachIconComposable = new S.a_2(836915173, attachTitle, false);

        final EntryLambdas addIcon = EntryLambdas.addIconLambda;
        addIconComposable = new S.a_2(90164488, addIcon, false);

        final EntryLambdas cameraLabel = EntryLambdas.cameraLabelLambda;
        cameraLabelComposable = new S.a_2(-1921995520, cameraLabel, false);

        final EntryLambdas photoCameraIcon = EntryLambdas.photoCameraIconLambda;
        photoCameraComposable = new S.a_2(-189841507, photoCameraIcon, false);

        final EntryLambdas galleryLabel = EntryLambdas.galleryLabelLambda;
        galleryLabelComposable = new S.a_2(1043062377, galleryLabel, false);

        final EntryLambdas photoLibraryIcon = EntryLambdas.photoLibraryIconLambda;
        photoLibraryComposable = new S.a_2(-804241978, photoLibraryIcon, false);

        final EntryLambdas addManuallyLabel = EntryLambdas.addManuallyLabelLambda;
        addManuallyComposable = new S.a_2(1287258248, addManuallyLabel, false);

        final EntryLambdas leadingIcon = EntryLambdas.leadingIconLambda;
        // Despite the field name, this wraps the leading-icon lambda (id 7), not the edit-entry
        // lambda.
        editIconComposable = new S.a_2(-560046107, leadingIcon, false);

        final EntryLambdas cancelDraft = EntryLambdas.cancelDraftLambda;
        cancelDraftComposable = new S.a_2(-296063404, cancelDraft, false);
    }
}
