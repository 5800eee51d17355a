package e3

// Obfuscated names of AndroidX sqlite classes, joined to the library classes.
typealias a_2 = androidx.sqlite.db.SupportSQLiteDatabase
typealias c_2 = androidx.sqlite.db.SupportSQLiteProgram
typealias d_2 = androidx.sqlite.db.SupportSQLiteQuery
