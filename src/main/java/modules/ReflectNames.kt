package modules

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
typealias PackageViewDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
