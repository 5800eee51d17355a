package app.sqlite

// Renamed names of AndroidX SQLite classes, joined to the library classes.
typealias SqlQuery = androidx.sqlite.db.SupportSQLiteQuery
