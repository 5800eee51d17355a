package app.types

// Renamed names of kotlin-reflect type classes, joined to the library classes.
typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias SimpleType = kotlin.reflect.jvm.internal.impl.types.SimpleType
typealias FlexibleType = kotlin.reflect.jvm.internal.impl.types.FlexibleType
typealias UnwrappedType = kotlin.reflect.jvm.internal.impl.types.UnwrappedType
typealias DefinitelyNotNullType = kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
typealias DynamicType = kotlin.reflect.jvm.internal.impl.types.DynamicType
typealias TypeConstructor = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection
