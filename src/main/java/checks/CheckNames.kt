package checks

// Renamed names of kotlin-reflect classes, joined to the library classes.
typealias LoopChecker = kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
