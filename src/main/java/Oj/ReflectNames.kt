package Oj

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias g_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.Companion
typealias h_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
typealias b_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
typealias i = kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
typealias j_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
