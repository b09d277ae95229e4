/*
 * Serves fifteen small content bodies for the meal screens from a single Function2 class: each
 * static instance fixes an id, and invoke switches on it to draw either a text label through
 * CompiledText.text or an icon through CompiledIcon.icon. Every branch first checks whether the
 * changed flags and the Composer allow skipping, and skips the whole group when both do. Four
 * branches (ids 1, 3, 5 and the default) build an ImageVector path by path on first use and store
 * it in a static field, so later compositions reuse the built vector. The *Composables classes
 * wrap these instances in StaticComposableLambda objects keyed by fixed ints.
 */
package app.meallog;

import H.CompiledText;
import H.CompiledIcon;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.ArrayList;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content lambdas of the meal screens; the id selects which body runs.
public final class EntryLambdas implements Function2 {

    /**
     * Picks the switch branch: 0 to 13 each have their own case, and any other value, including
     * 14, reaches the default delete-icon branch.
     */
    public final int id;

    /**
     * Each constant is the single shared instance for its id, and the wrapper classes pass these
     * same objects to StaticComposableLambda.
     */
    public static final EntryLambdas attachTitleLambda = new EntryLambdas(0);
    public static final EntryLambdas addIconLambda = new EntryLambdas(1);
    public static final EntryLambdas cameraLabelLambda = new EntryLambdas(2);
    public static final EntryLambdas photoCameraIconLambda = new EntryLambdas(3);
    public static final EntryLambdas galleryLabelLambda = new EntryLambdas(4);
    public static final EntryLambdas photoLibraryIconLambda = new EntryLambdas(5);
    public static final EntryLambdas addManuallyLabelLambda = new EntryLambdas(6);
    public static final EntryLambdas leadingIconLambda = new EntryLambdas(7);
    public static final EntryLambdas cancelDraftLambda = new EntryLambdas(8);
    public static final EntryLambdas previousMonthLambda = new EntryLambdas(9);
    public static final EntryLambdas nextMonthLambda = new EntryLambdas(10);
    public static final EntryLambdas unitLabelLambda = new EntryLambdas(11);
    public static final EntryLambdas originalMealLambda = new EntryLambdas(12);
    public static final EntryLambdas editEntryLambda = new EntryLambdas(13);
    public static final EntryLambdas deleteEntryLambda = new EntryLambdas(14);

    /**
     * Any int is accepted; an id outside 0 to 13 behaves exactly like 14.
     */
    public EntryLambdas(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // Read once up front because case 0, case 13 and the default branch each size it to 18.
        final androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
        final Unit kotlinUnit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                final Composer composer = (Composer) composerArg;
                // Low two bits equal to 2 with composer.getSkipping() true means nothing changed and
                // skipping is allowed, so composer.skipToGroupEnd() skips the group instead of emitting it
                // again.
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Draws the filled Close image with a description loaded through
                    // stringResource from the same composer, constrained to size 18.
                    CompiledIcon.icon(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(2131427363, composer, 0), androidx.compose.foundation.layout.SizeModifiers.size(modifierCompanion, 18), 0L, composer, 384, 8);
                }
                return kotlinUnit;
            case 1:
                final Composer composer2 = (Composer) composerArg;
                // Same skip test as case 0: a changed value of 6 has low bits 2 and skips when the
                // composer allows it, while 7 has low bits 3 and always draws.
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The icon is built once and cached in a static field.
                    androidx.compose.ui.graphics.vector.ImageVector addIcon = com.google.android.gms.internal.auth.S_2.c;
                    // A null field means the vector has not been built yet in this process; only
                    // then does the build below run.
                    if (addIcon == null) {
                        j0.MaterialIconBuilder builder = new j0.MaterialIconBuilder("Filled.Add", false);
                        // One solid fill in PackedColors.black covers the whole path.
                        app.graphics.SolidColorFill fill = new app.graphics.SolidColorFill(d0.PackedColors.black);
                        PathBuilder pathBuilder = new PathBuilder();
                        // Path coordinates are absolute for moveTo and relative for the
                        // horizontal and vertical lines; the HorizontalTo and VerticalTo nodes are added straight
                        // to the list that the builder shares.
                        pathBuilder.moveTo(19.0f, 13.0f);
                        pathBuilder.horizontalLineToRelative(-6.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(-6.0f);
                        ArrayList arrayList = (ArrayList) pathBuilder.getNodes();
                        // Absolute x = 5: tracing from (19, 13) the pen has passed (13, 13), (13,
                        // 19), (11, 19) and (11, 13), and this node takes it left to (5, 13).
                        arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(5.0f));
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        // Absolute y = 5: after (5, 11) and (11, 11) the pen rises to (11, 5); the
                        // remaining relative steps pass (13, 5), (13, 11), (19, 11) and return to
                        // (19, 13) before close.
                        arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.VerticalTo(5.0f));
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // The node list is handed over only after close() ends the path; further
                        // edits to arrayList after this call would change what the builder holds.
                        j0.MaterialIconBuilder.addPath(builder, arrayList, fill);
                        addIcon = builder.build();
                        // The field is set only after build returns, so a reader never sees a
                        // partly built vector from this branch.
                        com.google.android.gms.internal.auth.S_2.c = addIcon;
                    }
                    // Unlike case 0, the description is a literal string and no modifier is
                    // passed.
                    CompiledIcon.icon(addIcon, "Attach or add manually", null, 0L, composer2, 48, 12);
                }
                return kotlinUnit;
            case 2:
                final Composer composer3 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Only the label string, the composer and three trailing ints are given; every
                    // other argument is null, zero or false.
                    CompiledText.text("Camera", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return kotlinUnit;
            case 3:
                final Composer composer4 = (Composer) composerArg;
                // Same skip test as the other cases, with the mask written on the right of the
                // AND.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                }
                else {
                    androidx.compose.ui.graphics.vector.ImageVector photoCameraIcon = S3.d_2.photoCameraIcon;
                    if (photoCameraIcon == null) {
                        final j0.MaterialIconBuilder builder = new j0.MaterialIconBuilder("Filled.PhotoCamera", false);
                        final long fillColor = d0.PackedColors.black;
                        final app.graphics.SolidColorFill fill = new app.graphics.SolidColorFill(fillColor);
                        // Capacity 32 only presizes the list; four nodes are added to it.
                        final ArrayList nodes = new ArrayList(32);
                        // The first path is built node by node rather than through a PathBuilder, and it
                        // gets its own fill object, separate from the body path.
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(12.0f, 12.0f));
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo(-3.2f, 0.0f));
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f));
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f));
                        // This first addPath puts the circle into the vector as its own path,
                        // ahead of the body path added below.
                        j0.MaterialIconBuilder.addPath(builder, nodes, fill);
                        final app.graphics.SolidColorFill fillTwo = new app.graphics.SolidColorFill(fillColor);
                        final PathBuilder pathBuilder = new PathBuilder();
                        // Outer body: from (9, 2) the pen goes to (7.17, 4) and (4, 4), rounds a
                        // corner to (2, 6), runs down to (2, 18), rounds to (4, 20), crosses to
                        // (20, 20), climbs to (22, 6), rounds to (20, 4), steps to (16.83, 4) and
                        // (15, 2), and closes at (9, 2).
                        pathBuilder.moveTo(9.0f, 2.0f);
                        pathBuilder.lineTo(7.17f, 4.0f);
                        pathBuilder.lineTo(4.0f, 4.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(12.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(16.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(22.0f, 6.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.horizontalLineToRelative(-3.17f);
                        pathBuilder.lineTo(15.0f, 2.0f);
                        pathBuilder.lineTo(9.0f, 2.0f);
                        pathBuilder.close();
                        // Second subpath in the same path: a circle of radius 5 around (12, 12)
                        // drawn from (12, 17) through (7, 12), (12, 7) and (17, 12); each
                        // reflective curve mirrors the previous control point so the quarters join
                        // smoothly.
                        pathBuilder.moveTo(12.0f, 17.0f);
                        pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        pathBuilder.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
                        pathBuilder.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                        pathBuilder.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
                        pathBuilder.close();
                        // The builder's node list now holds both subpaths, which share one addPath
                        // call and the second fill object.
                        j0.MaterialIconBuilder.addPath(builder, pathBuilder.getNodes(), fillTwo);
                        photoCameraIcon = builder.build();
                        S3.d_2.photoCameraIcon = photoCameraIcon;
                    }
                    // No description text is given, unlike the add icon in case 1.
                    CompiledIcon.icon(photoCameraIcon, null, null, 0L, composer4, 48, 12);
                }
                return kotlinUnit;
            case 4:
                final Composer composer5 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Same call pattern as case 2, differing only in the label string.
                    CompiledText.text("Gallery", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return kotlinUnit;
            case 5:
                final Composer composer6 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The gallery icon is cached in S3.l_2.photoLibraryIcon, a field separate from the camera
                    // cache, so each icon is built at most once per process.
                    androidx.compose.ui.graphics.vector.ImageVector photoLibraryIcon = S3.l_2.photoLibraryIcon;
                    if (photoLibraryIcon == null) {
                        j0.MaterialIconBuilder builder = new j0.MaterialIconBuilder("Filled.PhotoLibrary", false);
                        app.graphics.SolidColorFill fill = new app.graphics.SolidColorFill(d0.PackedColors.black);
                        PathBuilder pathBuilder = new PathBuilder();
                        // Front frame: a rounded rectangle from (6, 2) to (22, 18); starting at
                        // (22, 16) the pen climbs to (22, 4), rounds to (20, 2), crosses to (8,
                        // 2), rounds to (6, 4), drops to (6, 16), rounds to (8, 18), crosses to
                        // (20, 18) and rounds back to (22, 16).
                        pathBuilder.moveTo(22.0f, 16.0f);
                        pathBuilder.lineTo(22.0f, 4.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.lineTo(8.0f, 2.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(12.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(12.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.close();
                        // Inner shape: (11, 12) to (13.03, 14.71), up to (16, 11), down to (20,
                        // 16), across to (8, 16) and back up to (11, 12).
                        pathBuilder.moveTo(11.0f, 12.0f);
                        pathBuilder.lineToRelative(2.03f, 2.71f);
                        pathBuilder.lineTo(16.0f, 11.0f);
                        pathBuilder.lineToRelative(4.0f, 5.0f);
                        pathBuilder.lineTo(8.0f, 16.0f);
                        pathBuilder.lineToRelative(3.0f, -4.0f);
                        pathBuilder.close();
                        // Back frame along the left and bottom edges: (2, 6) down to (2, 20), a
                        // curve to (4, 22), across to (18, 22), up to (18, 20), back along y = 20
                        // to (4, 20), up to (4, 6) and across to (2, 6).
                        pathBuilder.moveTo(2.0f, 6.0f);
                        pathBuilder.verticalLineToRelative(14.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineTo(4.0f, 20.0f);
                        pathBuilder.lineTo(4.0f, 6.0f);
                        pathBuilder.lineTo(2.0f, 6.0f);
                        pathBuilder.close();
                        // All three subpaths go into one addPath call with one fill.
                        j0.MaterialIconBuilder.addPath(builder, pathBuilder.getNodes(), fill);
                        photoLibraryIcon = builder.build();
                        S3.l_2.photoLibraryIcon = photoLibraryIcon;
                    }
                    // Same icon call as case 3: no description and no modifier.
                    CompiledIcon.icon(photoLibraryIcon, null, null, 0L, composer6, 48, 12);
                }
                return kotlinUnit;
            case 6:
                final Composer composer7 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Same call pattern as the other text cases, with only the label string
                    // changed.
                    CompiledText.text("Add manually", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                }
                return kotlinUnit;
            case 7:
                final Composer composer8 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // S3.l_2.editIcon() is also used by case 13, so the leading icon and the edit icon
                    // are the same image.
                    CompiledIcon.icon(S3.l_2.editIcon(), null, null, 0L, composer8, 48, 12);
                }
                return kotlinUnit;
            case 8:
                final Composer composer9 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Same Close image as case 0, but with a literal description and no size
                    // modifier.
                    CompiledIcon.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Cancel draft request", null, 0L, composer9, 48, 12);
                }
                return kotlinUnit;
            case 9:
                final Composer composer10 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // The previous-month arrow is fetched from S3.d_2 while the next-month arrow
                    // in case 10 comes from S3.l_2.
                    CompiledIcon.icon(S3.d_2.previousMonthArrow(), "Previous month", null, 0L, composer10, 48, 12);
                }
                return kotlinUnit;
            case 10:
                final Composer composer11 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    CompiledIcon.icon(S3.l_2.nextMonthArrow(), "Next month", null, 0L, composer11, 48, 12);
                }
                return kotlinUnit;
            case 11:
                final Composer composer12 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // Text label with the same argument pattern as cases 2, 4 and 6.
                    CompiledText.text("Unit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                }
                return kotlinUnit;
            case 12:
                final Composer composer13 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    // Same text call pattern; only the string differs.
                    CompiledText.text("Original meal text", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                }
                return kotlinUnit;
            case 13:
                final Composer composer14 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    // Unlike case 7, this call adds a description and the size-18 modifier around
                    // the same edit image.
                    CompiledIcon.icon(S3.l_2.editIcon(), "Edit entry", androidx.compose.foundation.layout.SizeModifiers.size(modifierCompanion, 18), 0L, composer14, 432, 8);
                }
                return kotlinUnit;
            // Reached by id 14 and by any id not matched above.
            default:
                final Composer composer15 = (Composer) composerArg;
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                }
                else {
                    // The delete icon is cached in S3.d_2.deleteIcon, which is not the field used by the
                    // camera icon (S3.d_2.photoCameraIcon).
                    androidx.compose.ui.graphics.vector.ImageVector deleteIcon = S3.d_2.deleteIcon;
                    if (deleteIcon == null) {
                        j0.MaterialIconBuilder builder = new j0.MaterialIconBuilder("Filled.Delete", false);
                        app.graphics.SolidColorFill fill = new app.graphics.SolidColorFill(d0.PackedColors.black);
                        PathBuilder pathBuilder = new PathBuilder();
                        // Body: a shape spanning x 6 to 18 and y 7 to 21 with rounded bottom
                        // corners; the pen starts at (6, 19), rounds to (8, 21), crosses to (16,
                        // 21) and rounds to (18, 19).
                        pathBuilder.moveTo(6.0f, 19.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(8.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        // Nodes appended here land between the builder calls in drawing order:
                        // VerticalTo moves up to (18, 7), HorizontalTo goes across to (6, 7), and
                        // verticalLineToRelative(12) then returns to (6, 19).
                        ArrayList nodes = (ArrayList) pathBuilder.getNodes();
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.VerticalTo(7.0f));
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(6.0f));
                        pathBuilder.verticalLineToRelative(12.0f);
                        pathBuilder.close();
                        // Lid: from (19, 4) left to (15.5, 4), up to (14.5, 3), across to (9.5,
                        // 3), down to (8.5, 4), HorizontalTo reaches (5, 4), then down to (5, 6),
                        // right to (19, 6), and VerticalTo rises back to (19, 4) before close.
                        pathBuilder.moveTo(19.0f, 4.0f);
                        pathBuilder.horizontalLineToRelative(-3.5f);
                        pathBuilder.lineToRelative(-1.0f, -1.0f);
                        pathBuilder.horizontalLineToRelative(-5.0f);
                        pathBuilder.lineToRelative(-1.0f, 1.0f);
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(5.0f));
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.VerticalTo(4.0f));
                        pathBuilder.close();
                        // Both subpaths go into one addPath call with one fill.
                        j0.MaterialIconBuilder.addPath(builder, nodes, fill);
                        deleteIcon = builder.build();
                        S3.d_2.deleteIcon = deleteIcon;
                    }
                    // Same size and description pattern as the edit icon in case 13.
                    CompiledIcon.icon(deleteIcon, "Delete entry", androidx.compose.foundation.layout.SizeModifiers.size(modifierCompanion, 18), 0L, composer15, 432, 8);
                }
                return kotlinUnit;
        }
    }
}
