package A1

import androidx.room.DatabaseConfiguration

/** The versions a destructive migration is allowed from (migrationNotRequiredFrom, private in Room 2.6.1). */
@Suppress("UNCHECKED_CAST")
val DatabaseConfiguration.h: Set<Int>?
    get() = DatabaseConfiguration::class.java.getDeclaredField("migrationNotRequiredFrom")
        .apply { isAccessible = true }
        .get(this) as Set<Int>?
