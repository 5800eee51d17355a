@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Dk

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias S_2 = kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser.DataToEraseUpperBound
typealias g_2 = kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor.Supertypes
