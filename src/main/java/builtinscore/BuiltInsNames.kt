package builtinscore

// Renamed name of kotlin-reflect built-ins class, joined to the library class.
typealias ReflectionTypes = kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes
