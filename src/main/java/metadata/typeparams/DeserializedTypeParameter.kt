/*
 * Builds a type-parameter descriptor from serialized metadata. Its name, variance and reified flag
 * are resolved in the constructor, while annotations come from a lazily built container. Upper
 * bounds are computed when the base descriptor calls resolveUpperBounds. The context supplies
 * everything used: its storage manager, name resolver, owning declaration, type table and type
 * deserializer.
 */
package metadata.typeparams

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractLazyTypeParameterDescriptor
import descriptorutil.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import lambdas.IndexedLambda
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.types.Variance
import java.util.ArrayList

/**
 * index is the parameter's position and passes straight to the base. The variance mapping throws
 * NoWhenBranchMatchedException for any proto variance other than IN, OUT and INV.
 */
class DeserializedTypeParameter(
    val c: DeserializationContext,
    val proto: ProtoBuf.TypeParameter,
    index: Int
) : AbstractLazyTypeParameterDescriptor(
    (c.a as DeserializationComponents).storageManager,
    c.c as DeclarationDescriptor,
    Annotations.EMPTY,
    NameResolverUtilKt.getName(
        c.b as NameResolver,
        proto.nameId
    ),
    when (proto.variance) {
        ProtoBuf.TypeParameter.Variance.IN -> Variance.IN_VARIANCE
        ProtoBuf.TypeParameter.Variance.OUT -> Variance.OUT_VARIANCE
        ProtoBuf.TypeParameter.Variance.INV -> Variance.INVARIANT
        else -> throw NoWhenBranchMatchedException()
    },
    proto.reified,
    index,
    SourceElement.NO_SOURCE
) {
    // Built once per descriptor and returned by getAnnotations in place of the empty annotations
    // given to the base constructor.
    val annotationsLazy: DeserializedAnnotations =
        DeserializedAnnotations((c.a as DeserializationComponents).storageManager, IndexedLambda(this, 7))

    override fun getAnnotations(): Annotations = annotationsLazy

    // Inline upper-bound types take precedence, and the id list is used only when the inline list
    // is empty. For example, no inline bounds and ids [4, 9] yield table entries 4 and 9, in that
    // order.
    override fun resolveUpperBounds(): List<*> {
        val typeTable = c.d_3 as TypeTable
        var upperBounds: List<ProtoBuf.Type>? = proto.upperBounds
        if (upperBounds.isEmpty()) {
            upperBounds = null
        }
        if (upperBounds == null) {
            // Bounds stored only as ids are looked up in the type table.
            val upperBoundIds = proto.upperBoundIds
            val fromIds = ArrayList<ProtoBuf.Type>(upperBoundIds.size)
            for (id in upperBoundIds) {
                fromIds.add(typeTable.get(id))
            }
            upperBounds = fromIds
        }
        if (upperBounds.isEmpty()) {
            // No declared bound: fall back to the built-in default bound.
            return listOf(DescriptorUtils.builtIns(this).defaultUpperBound())
        }
        // Bounds are deserialized one by one in declaration order, so the result keeps the proto's
        // bound order.
        val typeDeserializer = c.h as TypeDeserializer
        val resolved = ArrayList<Any?>(upperBounds.size)
        for (type in upperBounds) {
            resolved.add(typeDeserializer.deserializeType(type))
        }
        return resolved
    }
}
