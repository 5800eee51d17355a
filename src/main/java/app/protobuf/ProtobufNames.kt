package app.protobuf

// Renamed kotlin-reflect (shaded protobuf) classes, joined to the library classes.
typealias AbstractMessageParser<MessageType> = kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser<MessageType>
