package app.names

// Renamed names of kotlin-reflect name classes, joined to the library classes.
typealias ClassIdentifier = kotlin.reflect.jvm.internal.impl.name.ClassId
