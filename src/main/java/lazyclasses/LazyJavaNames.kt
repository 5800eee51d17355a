package lazyclasses

// Renamed names of kotlin-reflect lazy Java descriptor classes, joined to the library classes.
typealias LazyJavaClassDescriptor = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
typealias LazyTypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
