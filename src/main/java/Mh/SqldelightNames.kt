package Mh

// Obfuscated names of SQLDelight classes, joined to the library classes.
typealias i = com.squareup.sqldelight.android.AndroidSqliteDriver
