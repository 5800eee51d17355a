package Tj

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias B_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaTypeParameter
typealias C_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaValueParameter
typealias c_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
typealias d_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
typealias n_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
typealias p_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType
typealias w_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod
