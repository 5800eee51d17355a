package f3

// Names of androidx.sqlite classes, joined to the library classes.
typealias b_2 = androidx.sqlite.db.SupportSQLiteDatabase
