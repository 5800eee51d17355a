package hk

// Names of kotlin-reflect metadata protobuf classes, joined to the library classes.
typealias E_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
typealias I_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName.Kind
typealias J_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName
typealias K_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable
typealias L_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable
typealias G_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property
typealias e0_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable
typealias t_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry
typealias y_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function
