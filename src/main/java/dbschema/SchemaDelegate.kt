package dbschema

import app.meallog2.MultiHelper

/**
 * The schema side of the diary database's open callback: [MultiHelper] holding the database
 * (target), whose companion creates and validates the tables.
 */
class SchemaDelegate(database: Any?) : MultiHelper(database)
