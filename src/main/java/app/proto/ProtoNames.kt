package app.proto

// Renamed names of kotlin-reflect metadata protobuf classes, joined to the library classes.
typealias AnnotationProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation
typealias ArgumentValue = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value
typealias EnumEntryProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry
typealias ValueType = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value.Type
