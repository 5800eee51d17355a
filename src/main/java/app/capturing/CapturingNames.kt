package app.capturing

// Renamed kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias CapturedType = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
typealias CapturedTypeConstructor = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
