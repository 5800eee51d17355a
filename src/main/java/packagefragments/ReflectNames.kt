package packagefragments

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias DeserializedPackage = kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
