package aliases

// Renamed names of kotlin-reflect descriptor classes, joined to the library classes.
typealias AbstractAliasDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
