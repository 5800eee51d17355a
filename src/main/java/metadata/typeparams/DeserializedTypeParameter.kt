package metadata.typeparams

import annotations.Annotations
import annotations.AnnotationsDefaults
import deserialization.DeserializationComponents
import deserialization.TypeDeserializer
import descriptors.DeclarationDescriptor
import descriptors.SourceElement
import descriptors.impl.LazyTypeParameterDescriptor
import descriptorutil.DescriptorUtils
import io.sentry.android.replay.video.d_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import lambdas.IndexedLambda
import protobuf.TypeParameterProto
import protobuf.TypeParameterVariance
import protobuf.TypeProto
import resolver.NameResolver
import tables.TypeTable
import types.Variance
import java.util.ArrayList

/**
 * Type parameter built from a proto; the name is resolved through the name resolver and the
 * variance is mapped to the descriptor's own enum.
 */
class DeserializedTypeParameter(
    val c: d_2,
    val proto: TypeParameterProto,
    index: Int
) : LazyTypeParameterDescriptor(
    (c.a as DeserializationComponents).storageManager,
    c.c as DeclarationDescriptor,
    AnnotationsDefaults.EMPTY,
    NameResolverUtilKt.getName(
        c.b as NameResolver,
        proto.nameId
    ),
    when (proto.variance) {
        /**
         * A variance value outside IN, OUT and INV throws NoWhenBranchMatchedException instead of
         * falling back to a default.
         */
        TypeParameterVariance.IN -> Variance.IN_VARIANCE
        TypeParameterVariance.OUT -> Variance.OUT_VARIANCE
        TypeParameterVariance.INV -> Variance.INVARIANT
        else -> throw NoWhenBranchMatchedException()
    },
    proto.reified,
    index,
    SourceElement.NO_SOURCE
) {
    // Annotations are built lazily through the storage manager rather than when the parameter is
    // created.
    val annotationsLazy: DeserializedAnnotations =
        DeserializedAnnotations((c.a as DeserializationComponents).storageManager, IndexedLambda(this, 7))

    override fun getAnnotations(): Annotations = annotationsLazy

    override fun resolveUpperBounds(): List<*> {
        val typeTable = c.d_3 as TypeTable
        var upperBounds: List<TypeProto>? = proto.upperBounds
        // An empty inline list counts as absent, so the bound ids are tried next.
        if (upperBounds.isEmpty()) {
            upperBounds = null
        }
        if (upperBounds == null) {
            // Bounds stored only as ids are looked up in the type table.
            val upperBoundIds = proto.upperBoundIds
            val fromIds = ArrayList<TypeProto>(upperBoundIds.size)
            for (id in upperBoundIds) {
                fromIds.add(typeTable.get(id))
            }
            upperBounds = fromIds
        }
        // With neither inline bounds nor ids, one default bound is returned, so the result is
        // never empty.
        if (upperBounds.isEmpty()) {
            // No declared bound: fall back to the built-in default bound.
            return listOf(DescriptorUtils.builtIns(this).defaultUpperBound())
        }
        val typeDeserializer = c.h as TypeDeserializer
        val resolved = ArrayList<Any?>(upperBounds.size)
        // Output keeps the proto order, one deserialized type per bound.
        for (type in upperBounds) {
            resolved.add(typeDeserializer.deserializeType(type))
        }
        return resolved
    }
}
