package app.resolve

// Renamed names of kotlin-reflect resolution classes, joined to the library classes.
typealias ClassContext = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
typealias Holder10 = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
typealias DescriptorUtils = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
