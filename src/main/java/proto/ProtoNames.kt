package proto

// Renamed kotlin-reflect metadata (ProtoBuf) enums, joined to the library classes.
typealias ConstantValue = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Expression.ConstantValue
typealias DeprecationLevel = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement.Level
typealias InvocationKind = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Effect.InvocationKind
typealias MemberKind = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.MemberKind
typealias ModalityKind = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Modality
typealias ParameterVariance = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter.Variance
typealias VersionKind = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement.VersionKind
typealias VisibilityKind = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Visibility
