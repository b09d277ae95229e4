package A1

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration

/** The registered migrations (migrationContainer). */
val DatabaseConfiguration.b: RoomDatabase.MigrationContainer
    get() = migrationContainer

/** Whether a missing migration path is an error (requireMigration). */
val DatabaseConfiguration.g: Boolean
    get() = requireMigration

/** The versions a destructive migration is allowed from (migrationNotRequiredFrom, private in Room 2.6.1). */
@Suppress("UNCHECKED_CAST")
val DatabaseConfiguration.h: Set<Int>?
    get() = DatabaseConfiguration::class.java.getDeclaredField("migrationNotRequiredFrom")
        .apply { isAccessible = true }
        .get(this) as Set<Int>?

/** The migrations by start version, then by end version. */
val RoomDatabase.MigrationContainer.a: Map<Int, Map<Int, Migration>>
    get() = getMigrations()

/** Whether the schema is valid. */
val RoomOpenHelper.ValidationResult.a: Boolean
    get() = isValid

/** The expected and found schema, when invalid. */
val RoomOpenHelper.ValidationResult.b: String?
    get() = expectedFoundMsg
