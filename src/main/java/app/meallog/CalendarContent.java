/*
 * Holds every argument of one LogTabComposables.CalendarScreen call so the screen can be composed
 * again later with exactly the same inputs. These include the meal list, the summary dialog state,
 * the week and month day lists, the per-day totals and many callbacks. The constructor only stores
 * references, and invoke forwards all of them unchanged, in the same order, to CalendarScreen on
 * the Composer it is given. The four changed ints and defaultFlags are Compose bookkeeping rather
 * than screen data, and invoke is the only place they are read.
 */
package app.meallog;

import android.net.Uri;

import app.goal.DailyNutritionSummary;
import app.screen.LogTabComposables;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalendarContent implements Function2 {
    public final List items;
    public final DailyNutritionSummary summary;
    public final boolean showSummary;
    public final Function0 onSummaryDismiss;
    public final LocalDate selectedDate;
    public final LocalDate today;
    public final ArrayList weekDays;
    public final boolean monthExpanded;
    public final YearMonth month;
    public final ArrayList monthDays;
    public final Map dayTotals;
    public final Function1 onDateSelected;
    public final Function0 onPreviousMonth;
    public final Function0 onNextMonth;
    public final Function0 onToggleMonth;
    public final String title;
    public final Uri imageUri;
    public final boolean showImage;
    public final String subtitle;
    public final boolean showSubtitle;
    public final boolean showHeader;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function0 onAdd;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onSettings;
    public final Function1 onEntryClick;
    public final Function1 onEntryLongPress;
    public final Function1 onCopy;
    public final Function1 onShare;
    public final Function1 onMove;
    public final Function1 onFavorite;
    public final Function1 onDayLongPress;
    public final Function0 onDismiss;
    /**
     * Compose change bitmasks for the screen's parameters, split over four ints because Compose
     * packs only about ten parameters' change bits into each int; invoke normalises each one
     * separately.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * Passed through to CalendarScreen untouched; unlike the changed masks it is not run through
     * updateChangedFlags.
     */
    public final int defaultFlags;

    /**
     * Stores each argument in the field of the same name without copying, so the lists and map
     * stay shared with the caller and later changes to them are seen when invoke runs.
     */
    public CalendarContent(List items, DailyNutritionSummary summary, boolean showSummary, Function0 onSummaryDismiss,
            LocalDate selectedDate, LocalDate today, ArrayList weekDays, boolean monthExpanded, YearMonth month,
            ArrayList monthDays, Map dayTotals, Function1 onDateSelected, Function0 onPreviousMonth, Function0 onNextMonth,
            Function0 onToggleMonth, String title, Uri imageUri, boolean showImage, String subtitle, boolean showSubtitle,
            boolean showHeader, Function1 onEdit, Function1 onDelete, Function0 onAdd, Function0 onBack, Function0 onRefresh,
            Function0 onSettings, Function1 onEntryClick, Function1 onEntryLongPress, Function1 onCopy, Function1 onShare,
            Function1 onMove, Function1 onFavorite, Function1 onDayLongPress, Function0 onDismiss, int changed, int changed1,
            int changed2, int changed3, int defaultFlags) {
        this.items = items;
        this.summary = summary;
        this.showSummary = showSummary;
        this.onSummaryDismiss = onSummaryDismiss;
        this.selectedDate = selectedDate;
        this.today = today;
        this.weekDays = weekDays;
        this.monthExpanded = monthExpanded;
        this.month = month;
        this.monthDays = monthDays;
        this.dayTotals = dayTotals;
        this.onDateSelected = onDateSelected;
        this.onPreviousMonth = onPreviousMonth;
        this.onNextMonth = onNextMonth;
        this.onToggleMonth = onToggleMonth;
        this.title = title;
        this.imageUri = imageUri;
        this.showImage = showImage;
        this.subtitle = subtitle;
        this.showSubtitle = showSubtitle;
        this.showHeader = showHeader;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onAdd = onAdd;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onSettings = onSettings;
        this.onEntryClick = onEntryClick;
        this.onEntryLongPress = onEntryLongPress;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onMove = onMove;
        this.onFavorite = onFavorite;
        this.onDayLongPress = onDayLongPress;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Re-runs CalendarScreen on the given Composer; the second argument must be an Integer, or the
     * cast throws, but its value is ignored in favour of the stored masks.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first mask gets bit 0 set, the force bit that makes Compose run this call even
        // if its inputs look unchanged; the other three masks carry parameter bits only and are
        // normalised without it.
        int flags = K.ComposeRuntime.updateChangedFlags(this.changed | 1);
        int flags1 = K.ComposeRuntime.updateChangedFlags(this.changed1);
        int flags2 = K.ComposeRuntime.updateChangedFlags(this.changed2);
        int flags3 = K.ComposeRuntime.updateChangedFlags(this.changed3);
        // The argument order must match CalendarScreen's parameter list exactly, because many
        // neighbouring arguments share a type (Function0, Function1), so a swap would still
        // compile but wire the wrong callback.
        LogTabComposables.CalendarScreen(this.items, this.summary, this.showSummary, this.onSummaryDismiss, this.selectedDate, this.today, this.weekDays, this.monthExpanded, this.month, this.monthDays, this.dayTotals, this.onDateSelected, this.onPreviousMonth, this.onNextMonth, this.onToggleMonth, this.title, this.imageUri, this.showImage, this.subtitle, this.showSubtitle, this.showHeader, this.onEdit, this.onDelete, this.onAdd, this.onBack, this.onRefresh, this.onSettings, this.onEntryClick, this.onEntryLongPress, this.onCopy, this.onShare, this.onMove, this.onFavorite, this.onDayLongPress, this.onDismiss, composer, flags, flags1, flags2, flags3, this.defaultFlags);
        // Returns Unit because the screen is composed for its effect on the Composer, not for a
        // value.
        return kotlin.Unit.INSTANCE;
    }
}
