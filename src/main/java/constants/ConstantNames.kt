package constants

// Renamed kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias ConstantValue<T> = kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<T>
