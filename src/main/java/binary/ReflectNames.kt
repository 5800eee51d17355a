package binary

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias JvmMetadataVersion = kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
typealias JvmPackagePartSource = kotlin.reflect.jvm.internal.impl.load.kotlin.JvmPackagePartSource
typealias KotlinJvmBinaryClass = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
typealias KotlinJvmBinarySourceElement = kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinarySourceElement
