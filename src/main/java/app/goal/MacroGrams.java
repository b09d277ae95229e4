/*
 * An immutable set of protein, carbs and fat gram amounts with value equality over all three.
 */
package app.goal;

public final class MacroGrams {
    public final double proteinG;
    public final double carbsG;
    public final double fatG;

    public MacroGrams(double proteinG, double carbsG, double fatG) {
        this.proteinG = proteinG;
        this.carbsG = carbsG;
        this.fatG = fatG;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MacroGrams)) {
            return false;
        }
        MacroGrams other = (MacroGrams) object;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.proteinG, other.proteinG) != 0) {
            return false;
        }
        if (Double.compare(this.carbsG, other.carbsG) != 0) {
            return false;
        }
        return Double.compare(this.fatG, other.fatG) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as (protein*31 + carbs)*31 + fat over each field's Double.hashCode.
        int hash = Double.hashCode(this.proteinG) * 31;
        int hash2 = (hash + Double.hashCode(this.carbsG)) * 31;
        return Double.hashCode(this.fatG) + hash2;
    }

    @Override
    public final String toString() {
        double proteinG = this.proteinG;
        double carbsG = this.carbsG;
        double fatG = this.fatG;
        // Gives text like MacroGrams(proteinG=150.0, carbsG=200.0, fatG=66.7); 107 only presizes
        // the builder.
        return new StringBuilder(107).append("MacroGrams(proteinG=").append(proteinG).append(", carbsG=").append(carbsG).append(", fatG=").append(fatG).append(")").toString();
    }
}
