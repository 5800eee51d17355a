package app.factory

// Renamed name of a kotlin-reflect descriptor class, joined to the library class.
typealias EnumEntryDescriptorFactory = kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
