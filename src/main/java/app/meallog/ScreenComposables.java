/*
 * Creates nine StaticComposableLambda wrappers at class initialization, one for each EntryLambdas
 * instance with ids 0 through 8. Each wrapper gets its own fixed int key and false as the last
 * argument. They are static finals, so every screen that reads them shares the same objects.
 */
package app.meallog;

import app.collections.StaticComposableLambda;

public abstract class ScreenComposables {

    public static final StaticComposableLambda attachIconComposable;
    public static final StaticComposableLambda addIconComposable;
    public static final StaticComposableLambda cameraLabelComposable;
    public static final StaticComposableLambda photoCameraComposable;
    public static final StaticComposableLambda galleryLabelComposable;
    public static final StaticComposableLambda photoLibraryComposable;
    public static final StaticComposableLambda addManuallyComposable;
    public static final StaticComposableLambda editIconComposable;
    public static final StaticComposableLambda cancelDraftComposable;

    static {
        final EntryLambdas attachTitle = EntryLambdas.attachTitleLambda;
        // id 0 draws the size-18 Close icon whose description comes from a string resource.
        attachIconComposable = new StaticComposableLambda(836915173, attachTitle, false);

        final EntryLambdas addIcon = EntryLambdas.addIconLambda;
        // id 1 draws the add icon, whose vector is built and cached on first draw.
        addIconComposable = new StaticComposableLambda(90164488, addIcon, false);

        final EntryLambdas cameraLabel = EntryLambdas.cameraLabelLambda;
        // ids 2, 4 and 6 are plain text labels, each paired with the icon wrapper that follows it.
        cameraLabelComposable = new StaticComposableLambda(-1921995520, cameraLabel, false);

        final EntryLambdas photoCameraIcon = EntryLambdas.photoCameraIconLambda;
        // id 3 builds and caches the camera vector on first draw.
        photoCameraComposable = new StaticComposableLambda(-189841507, photoCameraIcon, false);

        final EntryLambdas galleryLabel = EntryLambdas.galleryLabelLambda;
        galleryLabelComposable = new StaticComposableLambda(1043062377, galleryLabel, false);

        final EntryLambdas photoLibraryIcon = EntryLambdas.photoLibraryIconLambda;
        // id 5 builds and caches the gallery vector in its own static field.
        photoLibraryComposable = new StaticComposableLambda(-804241978, photoLibraryIcon, false);

        final EntryLambdas addManuallyLabel = EntryLambdas.addManuallyLabelLambda;
        addManuallyComposable = new StaticComposableLambda(1287258248, addManuallyLabel, false);

        final EntryLambdas leadingIcon = EntryLambdas.leadingIconLambda;
        // id 7 draws the image from S3.l_2.editIcon() with no description, although the field is
        // named for the edit icon.
        editIconComposable = new StaticComposableLambda(-560046107, leadingIcon, false);

        final EntryLambdas cancelDraft = EntryLambdas.cancelDraftLambda;
        // id 8 is a Close icon described as "Cancel draft request".
        cancelDraftComposable = new StaticComposableLambda(-296063404, cancelDraft, false);
    }
}
