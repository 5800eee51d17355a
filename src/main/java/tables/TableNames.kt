package tables

// Renamed names of kotlin-reflect metadata classes, joined to the library classes.
typealias TypeTable = kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
