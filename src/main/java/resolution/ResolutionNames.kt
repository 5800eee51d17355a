package resolution

// Names of kotlin-reflect classes, joined to the library classes.
typealias DescriptorUtils = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
