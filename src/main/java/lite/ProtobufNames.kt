package lite

// Renamed names of kotlin-reflect's protobuf-lite enum interfaces, joined to the library interfaces.
typealias NumberLookup<T> = kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLiteMap<T>
typealias NumberedValue = kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite
