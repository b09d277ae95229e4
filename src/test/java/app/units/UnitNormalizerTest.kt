/*
 * Checks UnitNormalizer on fixed inputs. Alias spellings, with case, dots or a leading amount, map
 * to a canonical unit. Cans and glasses become millilitres. Unknown units or unusable amounts fall
 * back to one pc, and runs of whitespace collapse to single spaces.
 */
package app.units

import org.junit.Assert.assertEquals
import org.junit.Test

class UnitNormalizerTest {
    @Test
    fun aliasesMapToCanonicalUnits() {
        assertEquals(NormalizedUnitQuantity("g", 250.0), UnitNormalizer.normalize("Grams.", 250.0))
        assertEquals(NormalizedUnitQuantity("tbsp", 1.5), UnitNormalizer.normalize("1.5 Tbsp.", 1.5))
        assertEquals(NormalizedUnitQuantity("serving", 1.0), UnitNormalizer.normalize("bowl", 1.0))
    }

    @Test
    fun cansAndGlassesBecomeMillilitres() {
        // The expected values fix the rates: 2 cans to 710 ml is 355 ml a can, and 3 glasses to
        // 450 ml is 150 ml a glass.
        assertEquals(NormalizedUnitQuantity("ml", 710.0), UnitNormalizer.normalize("cans", 2.0))
        assertEquals(NormalizedUnitQuantity("ml", 450.0), UnitNormalizer.normalize("Glass", 3.0))
    }

    @Test
    fun unknownUnitsAndBadAmountsFallBack() {
        assertEquals(NormalizedUnitQuantity("pc", 1.0), UnitNormalizer.normalize("handful", -2.0))
        assertEquals(NormalizedUnitQuantity("pc", 1.0), UnitNormalizer.normalize("", Double.NaN))
        assertEquals("ml", UnitNormalizer.unitOf("Millilitres"))
    }

    @Test
    fun whitespaceCollapses() {
        assertEquals("2 large eggs", UnitNormalizer.collapseWhitespace("  2   large\teggs "))
        assertEquals("", UnitNormalizer.collapseWhitespace("   "))
    }
}
