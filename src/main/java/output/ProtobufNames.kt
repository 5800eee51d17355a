package output

// Names of kotlin-reflect protobuf classes, joined to the library classes.
typealias CodedWriter = kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream
