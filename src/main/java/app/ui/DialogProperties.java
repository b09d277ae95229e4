/*
 * Immutable dialog window settings: a WindowManager flag word and three booleans, with value
 * equality over those four fields. Three constructors chain. The (mask, focusable) form supplies
 * defaults, the six-argument boolean form derives the flags and booleans, and the first form
 * stores them.
 */
package app.ui;

import android.view.WindowManager;

import hashing.HashHelpers;

public final class DialogProperties {
    public final int flags;
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final boolean usePlatformDefaultWidth;

    public DialogProperties(int flags, boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean usePlatformDefaultWidth, boolean unusedFirst, boolean unusedSecond) {
        this.flags = flags;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.usePlatformDefaultWidth = usePlatformDefaultWidth;
    }

    public DialogProperties(int mask, boolean focusable) {
        // Bit 1 of mask forces focusable to false. Example: (0, true) gives flags
        // FLAG_WATCH_OUTSIDE_TOUCH and all three booleans true, while (1, true) also adds
        // FLAG_NOT_FOCUSABLE.
        this((mask & 1) != 0 ? false : focusable, true, true, 1, true, true);
    }

    public DialogProperties(boolean focusable, boolean first, boolean second, int policy, boolean third, boolean clipping) {
        // dismissOnBackPress is true only for policy 1; first and second become
        // dismissOnClickOutside and usePlatformDefaultWidth.
        this(windowFlags(focusable, policy, clipping), policy == 1, first, second, third, false);
    }

    private static int windowFlags(boolean focusable, int policy, boolean clipping) {
        int windowFlags;
        // Both values include FLAG_WATCH_OUTSIDE_TOUCH; the non-focusable value also has FLAG_NOT_FOCUSABLE.
        if (!focusable) {
            windowFlags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            windowFlags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        }
        // Policy 2 adds FLAG_SECURE, and policy 1 sets the third field.
        if (policy == 2) {
            windowFlags |= WindowManager.LayoutParams.FLAG_SECURE;
        }
        // Clipping turned off adds FLAG_LAYOUT_NO_LIMITS.
        return !clipping ? windowFlags | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS : windowFlags;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DialogProperties)) {
            return false;
        }
        DialogProperties other = (DialogProperties) object;
        // Only the four stored fields decide equality.
        if (this.flags != other.flags) {
            return false;
        }
        if (this.dismissOnBackPress != other.dismissOnBackPress) {
            return false;
        }
        if (this.dismissOnClickOutside != other.dismissOnClickOutside) {
            return false;
        }
        return this.usePlatformDefaultWidth == other.usePlatformDefaultWidth;
    }

    @Override
    public final int hashCode() {
        // The trailing true and false constants are the same for every instance, so only the four
        // fields change the hash, consistent with equals.
        int hash = HashHelpers.addBoolean(HashHelpers.addBoolean(HashHelpers.addBoolean(HashHelpers.addBoolean(this.flags * 31, 31, this.dismissOnBackPress), 31, this.dismissOnClickOutside), 31, this.usePlatformDefaultWidth), 31, true);
        return Boolean.hashCode(false) + hash;
    }
}
