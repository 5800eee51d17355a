package types.refiner

// Renamed kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias KotlinTypeRefiner = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
