package app.annotations

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias AnnotationDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl
