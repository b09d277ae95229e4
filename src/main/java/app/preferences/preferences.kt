package app.preferences

/** Holds the database beside the preferences; the same class as repository.DatabaseRepository. */
typealias SyncManager = repository.DatabaseRepository
