package captured

// Renamed names of kotlin-reflect captured-type classes, joined to the library classes.
typealias CapturedConstructor = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
typealias CapturedType = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
