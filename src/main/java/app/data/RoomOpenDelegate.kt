/*
 * Plays one of several roles chosen by the type field, and data, size and holder change meaning
 * with it. As type 0 it carries a Room DatabaseConfiguration and a MultiHelper and runs the
 * database lifecycle: onCreate builds tables and stamps the identity hash, onMigrate applies
 * registered migrations or falls back to dropping tables, and onOpen checks the hash, sets up the
 * invalidation tracker and then clears data. As type 2 it prints an HTTP status line. As type 4 it
 * collects item intervals with running start indexes, and as type 5 it maps item keys inside a
 * range to indexes.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.data

import A1.h
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import app.meallog2.MultiHelper
import androidx.collection.MutableObjectIntMap
import androidx.collection.emptyObjectIntMap
import app.migration.SchemaMigration
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.runtime.collection.MutableVector
import androidx.room.DatabaseConfiguration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import app.units.UnitNormalizer
import com.lanvarix.app.data.LanvarixDatabase
import com.lanvarix.app.data.LanvarixDatabase_Impl
import java.io.File
import java.util.TreeMap
import n.IntervalListKt
import v0.N0_2
import okhttp3.Protocol
import j.keySlotOf
import j.valueSlots

class RoomOpenDelegate : v.LazyLayoutKeyIndexMap {

	@JvmField
	var type: Int
	@JvmField
	var data: Any? = null
	@JvmField
	var size = 0
	@JvmField
	var holder: Any? = null


	/**
	 * Type 0 delegate; the lifecycle methods below cast data to DatabaseConfiguration and holder
	 * to MultiHelper.
	 */
	constructor(g: DatabaseConfiguration, h: MultiHelper) {
		type = 0
		type = 0
		data = g
		size = 4
		holder = h
	}


	/**
	 * Type 2; toString renders these three values as a status line.
	 */
	constructor(version: Protocol, size: Int, text: String) {
		type = 2
		data = version
		this.size = size
		holder = text
	}

	override fun toString(): String {
		return when (type) {
			2 -> {
				val builder = StringBuilder()
				// Only HTTP_1_0 prints as HTTP/1.0, and every other protocol prints HTTP/1.1.
				// Example: HTTP_1_1, 404 and "Not Found" give "HTTP/1.1 404 Not Found"; a null
				// message appends "null".
				if (data as Protocol == Protocol.HTTP_1_0) {
					builder.append("HTTP/1.0")
				} else {
					builder.append("HTTP/1.1")
				}

				builder.append(' ').append(size).append(' ').append(holder as String?).toString()
			}

			else -> {
				super.toString()
			}
		}
	}

	// Builds a key-to-index map for the items of the intervals inside nearestRange.
	constructor(nearestRange: IntRange, intervalContent: LazyLayoutIntervalContent<*>) {
		type = 5
		val intervals = intervalContent.intervals
		val first = nearestRange.first
		check(first >= 0) { "negative nearestRange.first" }
		// Clamps the range end to the last item. Example: range 3..10 with intervals.size 6 gives
		// last 5, count 3, a three-slot holder and size 3.
		val last = Math.min(nearestRange.last, intervals.size - 1)
		// An empty or out-of-bounds range leaves an empty map and array, so b returns -1 and
		// getValue returns null for every input.
		if (last < first) {
			data = emptyObjectIntMap<Any?>()
			holder = arrayOfNulls<Any>(0)
			size = 0
		} else {
			val count = last - first + 1
			holder = arrayOfNulls<Any>(count)
			// size keeps the range start so getValue can turn an item index into an array slot.
			size = first
			val map = MutableObjectIntMap<Any?>(count)
			// The visitor gets the map and this instance and receives every interval the loop
			// below passes to it.
			val visitor = l.f_2(first, last, map, this)
			intervals.checkIndex(first)
			intervals.checkIndex(last)
			require(last >= first) { "toIndex ($last) should be not smaller than fromIndex ($first)" }
			val intervalVector = intervals.data as MutableVector<Any?>
			// Starts at the interval index IntervalListKt.b reports for first and walks forward
			// while the interval start is within last. Example: interval sizes 4, 4, 4 and range
			// 5..9 with b giving 1: start 4 visits interval 1, start 8 visits interval 2, start 12
			// stops.
			var index = IntervalListKt.b(first, intervalVector)
			var start = (intervalVector.asMutableList()[index] as v.h_2).startIndex
			while (start <= last) {
				val interval = intervalVector.asMutableList()[index] as v.h_2
				visitor.invoke(interval)
				start += interval.size
				index++
			}
			// The map is stored only after every interval in range was visited.
			data = map
		}
	}

	// The byte parameter only tells this constructor apart from the others.
	constructor(type: Int, marker: Byte) {
		this.type = type
		when (type) {
			// Only type 4 gets a vector, with room for 16 intervals; other types leave data null
			// and size 0.
			4 -> data = MutableVector<Any?>(16)
			else -> {}
		}
	}


	/**
	 * Type 1 stores g in data; holder stays null and size 0.
	 */
	constructor(g: N0_2) {
		type = 1
		holder = null
		data = g
		size = 0
	}

	/**
	 * Looks the key up in the type 5 map and returns its stored index, or -1 when the key is
	 * absent.
	 */
	override fun b(targetClass: Any?): Int {
		val g = data as MutableObjectIntMap<Any?>
		val c1 = g.keySlotOf(targetClass)
		return if (c1 >= 0) g.valueSlots[c1] else -1
	}

	/**
	 * Appends an interval of i items that starts at the current total size, so starts stay
	 * contiguous. Example: appending 3 then 5 gives intervals starting at 0 and 3 and a size of 8.
	 * Zero adds nothing, a negative count throws, and data must be the type 4 vector or the !!
	 * throws.
	 */
	fun appendRange(i: Int, range: LazyLayoutIntervalContent.Interval?) {
		require(i >= 0) { "size should be >=0, but was ".plus(i) }
		if (i == 0) return

		val h2 = v.h_2(size, i, range)
		size += i
		(data as MutableVector<Any?>?)!!.add(h2)
	}

	fun checkIndex(i: Int) {
		// Valid indexes run from 0 to size - 1 of the type 4 total.
		if (i < 0 || i >= size) {
			throw IndexOutOfBoundsException("Index $i, size $size")
		}
	}

	fun findEntry(i: Int): v.h_2 {
		checkIndex(i)

		// holder remembers the last interval returned, so repeated lookups in the same interval
		// skip the search. Example: a cached start 3 and size 5 covers 3..7; findEntry(6) returns
		// it and findEntry(9) searches again.
		val h2 = holder as v.h_2?
		if (h2 != null) {
			val b = h2.size
			val a = h2.startIndex
			if (i < a + b && a <= i) {
				return h2
			}
		}

		val g = data as MutableVector<Any?>
		val b2 = IntervalListKt.b(i, g)
		val h22 = g.asMutableList()[b2] as v.h_2
		// Replaces the cache with the interval just found.
		holder = h22
		return h22
	}

	@Suppress("UNCHECKED_CAST")
	fun getValue(i: Int): Any? {
		// Shifts by the range start held in size, and indexes outside the array give null.
		// Example: with size 3, getValue(4) reads slot 1 and getValue(2) returns null.
		val i2 = i - size
		if (i2 < 0 || i2 > (holder as Array<Any?>).size - 1) {
			return null
		}
		return (holder as Array<Any?>)[i2]
	}

	fun onPreMigrate(db: SupportSQLiteDatabase) {
	}

	fun onCreate(db: SupportSQLiteDatabase) {
		// The count is taken before createMealTables runs, so hasTables is true exactly when the
		// database held nothing but android_metadata beforehand, despite its name.
		val hasTables = db.query("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'").use {
				_cursor -> _cursor.moveToFirst() && _cursor.getInt(0) == 0
		}
		val q = holder as MultiHelper
		MultiHelper.createMealTables(db)
		// A database that already had tables is checked against the expected schema, and a
		// mismatch throws IllegalStateException.
		if (!hasTables) {
			val validSchema = MultiHelper.validateSchema(db)
			if (!validSchema.isValid) {
				error("Pre-packaged database has an invalid schema: ".plus(validSchema.expectedFoundMsg))
			}
		}
		// Stamps the identity hash that onOpen later compares.
		db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
		db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9be8320cfca5c48cac546e3fb21dbf5f')")
		val g = (q.target as LanvarixDatabase_Impl).callbacks
		if (g != null) {
			val it = g.iterator()
			if (it.hasNext()) {
				// Any registered callback is rejected with a ClassCastException.
				it.next()!!
				throw ClassCastException()
			}
		}
	}

	fun onOpen(db: SupportSQLiteDatabase) {
		// True when room_master_table exists.
		val existsUserDataTable = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'").use {
			_cursor -> _cursor.moveToFirst() && _cursor.getInt(0) != 0
		}
		if (existsUserDataTable) {
			// Validate the identity hash (not the schema) from room_master_table
			val f = SimpleSQLiteQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")
			val existingIdentityHash = db.query(f).use {
				if (it.moveToFirst()) it.getString(0) else null
			}
			// Two hashes are accepted; any other value, or null when row 42 is missing, throws.
			if ("9be8320cfca5c48cac546e3fb21dbf5f" != existingIdentityHash &&
				"5fe5a7fefb3fec0d85c33a1d496755a8" != existingIdentityHash) {
				error("Room cannot verify the data integrity. Looks like you've changed schema but " +
						"forgot to update the version number. You can simply fix this by increasing " +
						"the version number. " +
						"Expected identity hash: 9be8320cfca5c48cac546e3fb21dbf5f, " +
						"found: $existingIdentityHash")
			}
		} else {
			// Without a master table the schema is validated before the identity hash is stored.
			val validSchema = MultiHelper.validateSchema(db)
			if (!validSchema.isValid) {
				error("Pre-packaged database has an invalid schema: ".plus(validSchema.expectedFoundMsg))
			}
			db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
			db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9be8320cfca5c48cac546e3fb21dbf5f')")
		}
		val q2 = holder as MultiHelper
		(q2.target as LanvarixDatabase_Impl).sqliteDatabase = db
		// Enables foreign key enforcement on each open, which the ON DELETE CASCADE on
		// meal_log_items depends on in SQLite.
		db.execSQL("PRAGMA foreign_keys = ON")
		val g = q2.target as LanvarixDatabase
		val tracker = g.trackerStart
		// The lock and the initialized flag keep tracker setup to one run. A second open only logs.
		synchronized(tracker.lock) {
			if (tracker.initialized) {
				Log.e("ROOM", "Invalidation tracker is initialized twice :/.")
			} else {
				// The temp log table must exist before the cleanup UPDATE is compiled, since
				// compiling needs the table.
				db.execSQL("PRAGMA temp_store = MEMORY;")
				db.execSQL("PRAGMA recursive_triggers='ON';")
				db.execSQL("CREATE TEMP TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, " +
						"invalidated INTEGER NOT NULL DEFAULT 0)")
				tracker.syncTriggers(db)
				tracker.cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE " +
						"invalidated = 1")
				tracker.initialized = true
			}
		}
		val g2 = (q2.target as LanvarixDatabase_Impl).callbacks
		if (g2 != null) {
			val it = g2.iterator()
			if (it.hasNext()) {
				// Any registered callback is rejected with a ClassCastException.
				it.next()!!
				throw ClassCastException()
			}
		}
		// Drops the configuration; a later onMigrate on this instance finds data null and ends in
		// the missing-migration error.
		data = null
	}

	@Suppress("UNCHECKED_CAST")
	fun onMigrate(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
		// Runs the migration path when one exists, otherwise the destructive fallback, otherwise
		// throws.
		val h = data as DatabaseConfiguration?
		val q = holder as MultiHelper?

		if (h != null) {
			val b = h.migrationContainer
			// Chains registered migrations from oldVersion to newVersion; null when no path exists.
			val h2: List<SchemaMigration>? = if (oldVersion != newVersion) {
				run findPath@{
					// Upgrades scan target versions from highest to lowest and take the first that
					// does not pass newVersion; downgrades scan from lowest and take the first not
					// below newVersion. Example: migrations 1 to 2, 1 to 3 and 3 to 4, going from
					// 1 to 4, give 1 to 3 then 3 to 4.
					val upgrade = newVersion > oldVersion
					val path = ArrayList<SchemaMigration>()
					var start = oldVersion
					while (if (upgrade) start < newVersion else start > newVersion) {
						// No migrations from the current version means no path, and null sends
						// control to the fallback.
						val targets = b.getMigrations().get(start) as TreeMap<Int, SchemaMigration>?
							?: return@findPath null
						val keys = if (upgrade) targets.descendingKeySet() else targets.keys
						var found = false
						for (targetVersion in keys) {
							val inRange = if (upgrade) {
								targetVersion in start + 1..newVersion
							} else {
								targetVersion in newVersion until start
							}
							if (inRange) {
								path.add(targets[targetVersion]!!)
								start = targetVersion
								found = true
								break
							}
						}
						if (!found) {
							return@findPath null
						}
					}
					path
				}
			} else {
				// Equal versions give an empty path, which still drops the content sync triggers,
				// validates and restamps the hash.
				emptyList()
			}
			if (h2 != null) {
				// Trigger names are read in full and the cursor closed before any DROP runs.
				val names = mutableListOf<String>()
				db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
					while (cursor.moveToNext()) {
						names.add(cursor.getString(0))
					}
				}

				for (name in names.toList()) {
					if (name.startsWith("room_fts_content_sync_", false)) {
						db.execSQL("DROP TRIGGER IF EXISTS ".plus(name))
					}
				}

				for (s2 in h2) {
					val c = s2.kind

					when (c) {
						// Kind 0 moves every diary_entries row into one meal_logs row plus one
						// meal_log_items row, then drops diary_entries. Example: name Oats,
						// serving "1 cup" and source scan give sourceText "Oats · 1 cup", source
						// ai and an item of quantity 1 with unit "1 cup"; a blank serving gives
						// sourceText Oats and unit serving.
						0 -> {
							db.execSQL("CREATE TABLE IF NOT EXISTS meal_logs (\n" +
									"    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
									"    createdAtEpochMs INTEGER NOT NULL,\n" +
									"    sourceText TEXT NOT NULL,\n" +
									"    hasPhoto INTEGER NOT NULL,\n" +
									"    source TEXT NOT NULL\n" +
									")")
							db.execSQL("CREATE TABLE IF NOT EXISTS meal_log_items (\n" +
									"    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
									"    logId INTEGER NOT NULL,\n" +
									"    name TEXT NOT NULL,\n" +
									"    quantity REAL NOT NULL,\n" +
									"    unit TEXT NOT NULL,\n" +
									"    grams REAL,\n" +
									"    kcal INTEGER NOT NULL,\n" +
									"    proteinG REAL NOT NULL,\n" +
									"    carbsG REAL NOT NULL,\n" +
									"    fatG REAL NOT NULL,\n" +
									"    confidence REAL,\n" +
									"    FOREIGN KEY(logId) REFERENCES meal_logs(id) ON DELETE CASCADE\n" +
									")")
							db.execSQL("CREATE INDEX IF NOT EXISTS index_meal_log_items_logId ON meal_log_items(logId)")

							val cursor = db.query("SELECT * FROM diary_entries ORDER BY id ASC")
							cursor.use { while (cursor.moveToNext()) {
								val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
								val serving = cursor.getString(cursor.getColumnIndexOrThrow("serving"))
								val kcal = cursor.getInt(cursor.getColumnIndexOrThrow("kcal"))
								val carbs = cursor.getDouble(cursor.getColumnIndexOrThrow("carbsG"))
								val protein = cursor.getDouble(cursor.getColumnIndexOrThrow("proteinG"))
								val fat = cursor.getDouble(cursor.getColumnIndexOrThrow("fatG"))
								val createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("createdAtEpochMs"))
								val oldSource = cursor.getString(cursor.getColumnIndexOrThrow("source"))
								// Any source other than manual, null included, becomes ai.
								val source = if (oldSource == "manual") "manual" else "ai"
								val sourceText = if (serving!!.isBlank()) {
									name
								} else {
									"$name · $serving"
								}

								db.execSQL(
									"INSERT INTO meal_logs (createdAtEpochMs, sourceText, hasPhoto, source)\n" +
											"VALUES (?, ?, 0, ?)",
									arrayOf<Any?>(createdAt, sourceText, source)
								)
								// Must follow the meal_logs insert directly, because the last
								// rowid is the new log's id, used as the item's logId.
								val logId = db.query("SELECT last_insert_rowid()").use { idCursor ->
									idCursor.moveToFirst()
									idCursor.getLong(0)
								}
								val unit = if (serving.isBlank()) "serving" else serving

								db.execSQL(
									"INSERT INTO meal_log_items (\n" +
											"    logId, name, quantity, unit, grams, kcal, proteinG, carbsG, fatG, confidence\n" +
											") VALUES (?, ?, 1, ?, NULL, ?, ?, ?, ?, NULL)",
									arrayOf<Any?>(logId, name, unit, kcal, protein, carbs, fat)
								)
							} }
							db.execSQL("DROP TABLE IF EXISTS diary_entries")
						}

						// Kind 1 rewrites each item with whitespace collapsed in its name and with
						// the quantity and unit that UnitNormalizer.normalize returns.
						1 -> {
							val cursor = db.query("SELECT id, name, quantity, unit FROM meal_log_items")
							cursor.use { while (cursor.moveToNext()) {
								val id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
								val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
								val quantity = cursor.getDouble(cursor.getColumnIndexOrThrow("quantity"))
								val unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"))
								val display = UnitNormalizer.normalize(unit!!, quantity)

								db.execSQL(
									"UPDATE meal_log_items SET name = ?, quantity = ?, unit = ? WHERE id = ?",
									arrayOf<Any?>(UnitNormalizer.collapseWhitespace(name!!), display.quantity, display.unit, id)
								)
							} }
						}

						else -> {
							// Any kind other than 0 and 1 creates the daily goal snapshot table
							// and its index.
							db.execSQL("CREATE TABLE IF NOT EXISTS daily_goal_snapshots (\n" +
									"    effectiveDateEpochDay INTEGER NOT NULL PRIMARY KEY,\n" +
									"    kcalTarget INTEGER NOT NULL,\n" +
									"    proteinPct INTEGER NOT NULL,\n" +
									"    carbsPct INTEGER NOT NULL,\n" +
									"    fatPct INTEGER NOT NULL,\n" +
									"    savedAtEpochMs INTEGER NOT NULL\n" +
									")")
							db.execSQL("CREATE INDEX IF NOT EXISTS index_daily_goal_snapshots_savedAtEpochMs " +
									"ON daily_goal_snapshots(savedAtEpochMs)")
						}
					}
				}

				// Runs after all steps, and the hash is stamped only if the result matches the
				// expected schema.
				val result2 = MultiHelper.validateSchema(db)
				if (!result2.isValid) {
					error("Migration didn't properly handle: ".plus(result2.expectedFoundMsg))
				}

				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9be8320cfca5c48cac546e3fb21dbf5f')")
				// Returning here skips the destructive fallback once a path was applied.
				return
			}
		}

		val h3 = data as DatabaseConfiguration?
		// Destructive migration: drop all tables and create them again.
		if (h3 != null && (!h3.requireMigration || h3.h?.contains(oldVersion) == true)) {
			// Reached when no path was found but requireMigration is false or h contains
			// oldVersion; the three tables are dropped and createMealTables builds them again.
			db.execSQL("DROP TABLE IF EXISTS `meal_logs`")
			db.execSQL("DROP TABLE IF EXISTS `meal_log_items`")
			db.execSQL("DROP TABLE IF EXISTS `daily_goal_snapshots`")
			val g = (q!!.target as LanvarixDatabase_Impl).callbacks
			if (g != null) {
				val it = g.iterator()
				if (it.hasNext()) {
					// Any registered callback is rejected with a ClassCastException.
					it.next()!!
					throw ClassCastException()
				}
			}
			MultiHelper.createMealTables(db)
			return
		}


		// Reached when no path exists and the destructive fallback does not apply, including after
		// onOpen cleared data.
		error(
			"A migration from " + oldVersion + " to " + newVersion + " was required but not found. " +
					"Please provide the necessary Migration path via " +
					"RoomDatabase.Builder.addMigration(Migration ...) or allow for " +
					"destructive migrations via one of the " +
					"RoomDatabase.Builder.fallbackToDestructiveMigration* methods."
		)
	}

	companion object {
		@JvmStatic
		fun deleteDatabaseFile(s: String) {
			// In-memory databases have no file to delete.
			if (s.equals(":memory:", true)) {
				return
			}
			// Names that are empty once trimmed are ignored.
			if (s.trim { it <= ' ' }.isEmpty()) {
				return
			}
			Log.w("SupportSQLite", "deleting the database file: $s")
			// A failed delete is only logged, so callers continue.
			try {
				SQLiteDatabase.deleteDatabase(File(s))
			} catch (e: Exception) {
				Log.w("SupportSQLite", "delete failed: ", e)
			}
		}
	}
}
