package sql

// Renamed names of androidx.sqlite interfaces, joined to the library interfaces.
typealias SqlQuery = androidx.sqlite.db.SupportSQLiteQuery
typealias SqlProgram = androidx.sqlite.db.SupportSQLiteProgram
