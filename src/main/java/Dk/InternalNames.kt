@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Dk

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias S_2 = kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser.DataToEraseUpperBound
typealias g_2 = kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor.Supertypes
