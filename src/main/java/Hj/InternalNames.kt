/*
 * Binds short names to kotlin-reflect's internal implementation classes for functions, properties,
 * their setters, parameters, types, type parameters and the runtime type mapper. The file-level
 * suppressions are what let these aliases name classes that are internal to that library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Hj

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias E_2 = kotlin.reflect.jvm.internal.KDeclarationContainerImpl
typealias G_2 = kotlin.reflect.jvm.internal.KFunctionImpl
/**
 * Each property alias keeps the arity of the class it names: one type argument for a property
 * without a receiver, two for one receiver plus the value, three for two receivers plus the value.
 */
typealias I_2<T> = kotlin.reflect.jvm.internal.KMutableProperty0Impl<T>
typealias K_2<T1, T2> = kotlin.reflect.jvm.internal.KMutableProperty1Impl<T1, T2>
typealias M_2<T1, T2, T3> = kotlin.reflect.jvm.internal.KMutableProperty2Impl<T1, T2, T3>
typealias W_2 = kotlin.reflect.jvm.internal.KParameterImpl
typealias Z_2<T> = kotlin.reflect.jvm.internal.KProperty0Impl<T>
typealias c0_2<T1, T2> = kotlin.reflect.jvm.internal.KProperty1Impl<T1, T2>
typealias f0_2<T1, T2, T3> = kotlin.reflect.jvm.internal.KProperty2Impl<T1, T2, T3>
typealias A0_2 = kotlin.reflect.jvm.internal.RuntimeTypeMapper
/**
 * These aliases name the nested Setter classes directly, so each takes the setter's own type
 * parameters.
 */
typealias H_2<R> = kotlin.reflect.jvm.internal.KMutableProperty0Impl.Setter<R>
typealias J_2<T, V> = kotlin.reflect.jvm.internal.KMutableProperty1Impl.Setter<T, V>
typealias L_2<D, E, V> = kotlin.reflect.jvm.internal.KMutableProperty2Impl.Setter<D, E, V>
typealias q0_2 = kotlin.reflect.jvm.internal.KTypeImpl
typealias s0 = kotlin.reflect.jvm.internal.KTypeParameterImpl
