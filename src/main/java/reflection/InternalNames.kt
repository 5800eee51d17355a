@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package reflection

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias CallableReceiver<T1, T2> = kotlin.reflect.jvm.internal.KPropertyImpl.Accessor<T1, T2>
typealias DeclarationContainer = kotlin.reflect.jvm.internal.KDeclarationContainerImpl
typealias JavaField = kotlin.reflect.jvm.internal.JvmPropertySignature.JavaField
typealias JavaMethodProperty = kotlin.reflect.jvm.internal.JvmPropertySignature.JavaMethodProperty
typealias KotlinProperty = kotlin.reflect.jvm.internal.JvmPropertySignature.KotlinProperty
typealias MappedKotlinProperty = kotlin.reflect.jvm.internal.JvmPropertySignature.MappedKotlinProperty
typealias SignatureMapper = kotlin.reflect.jvm.internal.RuntimeTypeMapper
typealias SuppressedMethod = kotlin.internal.PlatformImplementations.ReflectThrowable
