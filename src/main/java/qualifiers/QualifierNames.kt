package qualifiers

// Names of kotlin-reflect classes, joined to the library classes.
typealias ClassesTracker = kotlin.reflect.jvm.internal.impl.load.java.JavaClassesTracker
typealias EnhancementState = kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
typealias QualifierResolver = kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
typealias QualifierDefaults = kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
