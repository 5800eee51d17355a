package Wj

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias a_2 = kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
typealias H_2 = kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
typealias c_2 = kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
typealias f_2 = kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
typealias g_2 = kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
typealias w_2 = kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
