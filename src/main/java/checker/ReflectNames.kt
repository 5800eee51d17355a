package checker

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias TypeChecker = kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
