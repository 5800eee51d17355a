package Rf

// Obfuscated names of AndroidX sqlite classes, joined to the library classes.
typealias i = androidx.sqlite.db.SimpleSQLiteQuery
