/*
 * An immutable daily calorie target plus protein, carbs and fat percentage shares, with value
 * equality, hashing and text over all four fields.
 */
package app.goal;

import util.HashMath;

public final class DailyGoal {
    public final int kcalTarget;
    public final int proteinPct;
    public final int carbsPct;
    public final int fatPct;

    public DailyGoal(int kcalTarget, int proteinPct, int carbsPct, int fatPct) {
        this.kcalTarget = kcalTarget;
        this.proteinPct = proteinPct;
        this.carbsPct = carbsPct;
        this.fatPct = fatPct;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DailyGoal)) {
            return false;
        }
        DailyGoal other = (DailyGoal) object;
        // Fields are checked in declaration order and the first mismatch returns false; a null or
        // non-DailyGoal argument already failed the instanceof test.
        if (this.kcalTarget != other.kcalTarget) {
            return false;
        }
        if (this.proteinPct != other.proteinPct) {
            return false;
        }
        if (this.carbsPct != other.carbsPct) {
            return false;
        }
        return this.fatPct == other.fatPct;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in declaration order with multiplier 31, so two goals that are
        // equal by equals always hash the same.
        int hash = Integer.hashCode(this.kcalTarget) * 31;
        int hash2 = HashMath.addInt(this.proteinPct, hash, 31);
        int hash3 = HashMath.addInt(this.carbsPct, hash2, 31);
        return Integer.hashCode(this.fatPct) + hash3;
    }

    @Override
    public final String toString() {
        int kcalTarget = this.kcalTarget;
        int proteinPct = this.proteinPct;
        int carbsPct = this.carbsPct;
        int fatPct = this.fatPct;
        // Gives text like DailyGoal(kcalTarget=2000, proteinPct=30, carbsPct=40, fatPct=30); 122
        // only presizes the builder and does not limit the length.
        return new StringBuilder(122).append("DailyGoal(kcalTarget=").append(kcalTarget).append(", proteinPct=").append(proteinPct).append(", carbsPct=").append(carbsPct).append(", fatPct=").append(fatPct).append(")").toString();
    }

    /**
     * How a day's eaten calories compare with its goal.
     */
    public enum Status {
        NoEntries,
        WithinGoalKcal,
        OverGoalKcal
    }
}
