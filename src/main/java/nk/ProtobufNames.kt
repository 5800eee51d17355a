package nk

// Names of kotlin-reflect protobuf classes, joined to the library classes.
typealias u_2 = kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
typealias f_2 = kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream
typealias h_2 = kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
typealias b_2 = kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite
