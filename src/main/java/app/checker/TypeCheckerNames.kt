package app.checker

// Renamed names of kotlin-reflect type-checker classes, joined to the library classes.
typealias CapturedConstructor = kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
typealias SupertypePolicy = kotlin.reflect.jvm.internal.impl.types.TypeCheckerState.SupertypesPolicy
typealias TypeEqualityAxioms = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker.TypeConstructorEquality
typealias TypeIntersector = kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
