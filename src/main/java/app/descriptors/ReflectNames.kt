package app.descriptors

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias ClassKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
typealias DeserializedClass = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
typealias LazyAnnotations = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
typealias SourceElements = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
