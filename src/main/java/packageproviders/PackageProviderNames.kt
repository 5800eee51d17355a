package packageproviders

// Renamed names of kotlin-reflect deserialization classes, joined to the library classes.
typealias DeserializedPackageProvider = kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
