package app.adapter

// Obfuscated names of kotlin-reflect internal classes, joined to the library classes.
typealias i = kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
typealias r_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
typealias z_2 = kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
