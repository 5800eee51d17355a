package jvmsignatures

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias JvmProtoFlags = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
