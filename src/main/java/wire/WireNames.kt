package wire

// Renamed kotlin-reflect (shaded protobuf-lite) classes, joined to the library classes.
typealias ExtendableMessage<M> = kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage<M>
typealias FieldKind = kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType
typealias JavaKind = kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.JavaType
typealias WireMessage = kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
