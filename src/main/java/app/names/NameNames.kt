package app.names

// Renamed names of kotlin-reflect name classes, joined to the library classes.
typealias ClassIdentifier = kotlin.reflect.jvm.internal.impl.name.ClassId
typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
typealias QualifiedName = kotlin.reflect.jvm.internal.impl.name.FqName
