package app.main

import app.units.UnitNormalizer

/** The units the settings' unit menu offers: [UnitNormalizer.units]. */
val UnitNormalizer.knownUnits: List<String>
    get() = units
