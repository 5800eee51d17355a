package protobuf

// Names of kotlin-reflect metadata and protobuf classes, joined to the library classes.
typealias TypeParameterProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter
typealias TypeParameterVariance = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter.Variance
typealias TypeProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
typealias ExtendableMessage<MessageType> = kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage<MessageType>
typealias GeneratedExtension<ContainingType, Type> = kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<ContainingType, Type>
