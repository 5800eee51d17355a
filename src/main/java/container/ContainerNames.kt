package container

// Names of kotlin-reflect classes, joined to the library classes.
typealias ProtoContainer = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
typealias ClassContainer = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Class
typealias PackageContainer = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Package
