package Dk

// Obfuscated names of kotlin-reflect type classes, joined to the library classes.
typealias y_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias T_2 = kotlin.reflect.jvm.internal.impl.types.TypeProjection
typealias O_2 = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
typealias e0_2 = kotlin.reflect.jvm.internal.impl.types.TypeUtils
typealias h0_2 = kotlin.reflect.jvm.internal.impl.types.Variance
typealias H_2 = kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
typealias J_2 = kotlin.reflect.jvm.internal.impl.types.TypeAttributes
typealias N_2 = kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
typealias f_2 = kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
typealias A_2 = kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
typealias C_2 = kotlin.reflect.jvm.internal.impl.types.SimpleType
typealias b0_2 = kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
typealias g0_2 = kotlin.reflect.jvm.internal.impl.types.UnwrappedType
typealias i = kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
typealias x_2 = kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
