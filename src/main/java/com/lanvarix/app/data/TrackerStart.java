package com.lanvarix.app.data;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Field;

/**
 * The start-up state of Room's invalidation tracker, as RoomOpenDelegate runs the tracker's start
 * inline once the file is open: its lock, its initialized flag, its trigger sync and
 * its cleanup statement. Java reaches the tracker's Kotlin-internal members; the lock and the
 * flag are private and read through reflection.
 */
public final class TrackerStart {
    private final InvalidationTracker tracker;

    /** The tracker's lock (trackerLock). */
    public final Object lock;

    TrackerStart(InvalidationTracker tracker) {
        this.tracker = tracker;
        try {
            // Read once here; the initialized flag is instead read fresh on every call.
            this.lock = field("trackerLock").get(tracker);
        } catch (IllegalAccessException e) {
            // Reflection failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Whether the tracker has started (initialized). */
    public boolean getInitialized() {
        try {
            // Each call looks the field up again through field.
            return field("initialized").getBoolean(tracker);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setInitialized(boolean initialized) {
        try {
            // Writes the private flag directly; this call does not take lock.
            field("initialized").setBoolean(tracker, initialized);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Installs the triggers of the observed tables (syncTriggers). */
    public void syncTriggers(SupportSQLiteDatabase db) {
        // These internal members are reachable from Java only under the names suffixed with the
        // module name.
        tracker.syncTriggers$room_runtime_release(db);
    }

    /** The statement that resets the modification log after a refresh (cleanupStatement). */
    public SupportSQLiteStatement getCleanupStatement() {
        return tracker.getCleanupStatement$room_runtime_release();
    }

    public void setCleanupStatement(SupportSQLiteStatement statement) {
        tracker.setCleanupStatement$room_runtime_release(statement);
    }

    private static Field field(String name) {
        try {
            Field field = InvalidationTracker.class.getDeclaredField(name);
            // Both fields read here are private, so access must be opened first.
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            // A missing field surfaces as IllegalStateException, at construction for the lock and
            // on first use for the flag.
            throw new IllegalStateException(e);
        }
    }
}
