package packages

// Renamed kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias PackageFragmentProvider = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
