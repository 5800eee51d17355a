package types

// Renamed kotlin-reflect (shaded compiler) type classes, joined to the library classes.
typealias BoundProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
typealias ClassicSimpleType = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias IndexedSubstitution = kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
typealias LazyWrappedType = kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
typealias Projection = kotlin.reflect.jvm.internal.impl.types.TypeProjection
typealias Projections = kotlin.reflect.jvm.internal.impl.types.TypeUtils
typealias TypeAttributes = kotlin.reflect.jvm.internal.impl.types.TypeAttributes
typealias TypeChecks = kotlin.reflect.jvm.internal.impl.types.TypeUtils
typealias TypeConstructor = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
typealias TypeInfo = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection
typealias TypeProjectionImpl = kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
typealias TypeRef = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias TypeSubstitution = kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
typealias TypeSubstitutor = kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
typealias Variance = kotlin.reflect.jvm.internal.impl.types.Variance
typealias VarianceKind = kotlin.reflect.jvm.internal.impl.types.Variance
