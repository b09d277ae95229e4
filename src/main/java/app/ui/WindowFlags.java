/*
 * Three window booleans derived from a bit mask, with value equality over all three; enabled and
 * visible are always true.
 */
package app.ui;

import hashing.HashHelpers;

import util.HashMath;

public final class WindowFlags {
    public final boolean enabled;
    public final boolean visible;
    public final boolean dismissOnTouch;

    public WindowFlags(int mask) {
        // Only bit 4 matters: masks 4 and 6 give true, mask 3 gives false.
        boolean dismissOnTouch = (mask & 4) != 0;
        this.enabled = true;
        this.visible = true;
        this.dismissOnTouch = dismissOnTouch;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WindowFlags)) {
            return false;
        }
        WindowFlags other = (WindowFlags) object;
        if (this.enabled != other.enabled) {
            return false;
        }
        if (this.visible != other.visible) {
            return false;
        }
        return this.dismissOnTouch == other.dismissOnTouch;
    }

    @Override
    public final int hashCode() {
        int hash = HashHelpers.addBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.visible);
        // hashInt(1) and the trailing true add the same value for every instance, so only the
        // three fields vary the hash.
        int hash2 = HashHelpers.addBoolean((HashMath.hashInt(1) + hash) * 31, 31, this.dismissOnTouch);
        return Boolean.hashCode(true) + hash2;
    }
}
