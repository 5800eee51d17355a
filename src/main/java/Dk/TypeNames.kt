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
