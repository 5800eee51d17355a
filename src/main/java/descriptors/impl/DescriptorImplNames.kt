package descriptors.impl

// Renamed kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias LazyTypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractLazyTypeParameterDescriptor
