package mapping

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias JvmType = kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
typealias TypeMappingModes = kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
