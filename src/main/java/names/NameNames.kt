package names

// Renamed names of kotlin-reflect name classes, joined to the library classes.
typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName
typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
typealias QualifiedName = kotlin.reflect.jvm.internal.impl.name.FqName
typealias SymbolName = kotlin.reflect.jvm.internal.impl.name.Name
