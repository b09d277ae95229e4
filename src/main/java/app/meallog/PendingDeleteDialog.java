/*
 * Renders one of the two text buttons of the pending-delete dialog. Kind 0 gives a button wired to
 * the view model's confirmPendingDelete, and any other kind gives one wired to
 * dismissPendingDelete. Each branch takes the same steps: it decides whether composition can be
 * skipped, fetches or creates a remembered method reference to the view model, then draws the
 * button with its label content from SheetComposables.
 */
package app.meallog;

import H.CompiledButtons;

import app.ui.settings.MethodReference;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class PendingDeleteDialog implements Function2 {
    public final int kind;
    public final MealLogViewModel viewModel;

    public PendingDeleteDialog(MealLogViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                // Skips only when the low two bits of the change mask equal 2 and the composer
                // allows skipping: a mask of 2 with skipping on jumps to the group end, while a
                // mask of 3 or 0 draws the button.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Each branch uses its own group key so the confirm button's remembered
                    // reference is never handed to the cancel button.
                    composer.startReplaceGroup(-1185601802);
                    MealLogViewModel mealLogViewModel = this.viewModel;
                    boolean changed = composer.changedInstance(mealLogViewModel);
                    Object remembered = composer.rememberedValue();
                    // A new method reference is made only on first composition or when a different
                    // view model instance arrives; otherwise the stored one is reused, which keeps
                    // the onClick argument stable across recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        MethodReference methodReference = new MethodReference(0, mealLogViewModel, MealLogViewModel.class, "confirmPendingDelete", "confirmPendingDelete()V", 0, 25);
                        composer.updateRememberedValue(methodReference);
                        remembered = methodReference;
                    }
                    composer.endReplaceGroup();
                    CompiledButtons.textButton((Function0) ((KFunction) remembered), null, false, null, null, null, null, null, null, SheetComposables.deleteButtonContent, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Any kind other than 0 takes this cancel branch.
            default:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(-1185595050);
                    MealLogViewModel mealLogViewModel2 = this.viewModel;
                    boolean changed2 = composer2.changedInstance(mealLogViewModel2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        MethodReference methodReference2 = new MethodReference(0, mealLogViewModel2, MealLogViewModel.class, "dismissPendingDelete", "dismissPendingDelete()V", 0, 26);
                        composer2.updateRememberedValue(methodReference2);
                        remembered2 = methodReference2;
                    }
                    composer2.endReplaceGroup();
                    CompiledButtons.textButton((Function0) ((KFunction) remembered2), null, false, null, null, null, null, null, null, SheetComposables.cancelButtonContent, composer2, 805306368, 510);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
