package classfactories

// Renamed name of a kotlin-reflect interface, joined to the library interface.
typealias ClassFactory = kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
