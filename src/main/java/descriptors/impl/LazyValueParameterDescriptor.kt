/*
 * Is a value parameter descriptor whose default value comes from a supplier that runs only when
 * lazyValue is first read. Copies get a supplier that reads this instance's lazyValue, so the
 * original and all its copies share one computed result. A copy also has no original, no source,
 * and a reality flag taken from isDeclaredInCompileTime.
 */
package descriptors.impl

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import names.JvmName
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class LazyValueParameterDescriptor(
    containingDeclaration: CallableDescriptor,
    original: ValueParameterDescriptorImpl?,
    index: Int,
    annotations: Annotations,
    name: JvmName,
    outType: KotlinType,
    isReal: Boolean,
    isCrossinline: Boolean,
    isNoinline: Boolean,
    varargElementType: KotlinType?,
    source: SourceElement,
    resolvedDefaultValue: () -> Any?,
) : ValueParameterDescriptorImpl(
    containingDeclaration, original, index, annotations, name, outType, isReal,
    isCrossinline, isNoinline, varargElementType, source,
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads run the supplier once. If
     * the supplier throws, nothing is cached and the next read runs it again.
     */
    val lazyValue = lazy(resolvedDefaultValue)

    override fun copy(
        newOwner: CallableDescriptor,
        newName: JvmName,
        index: Int,
    ): ValueParameterDescriptorImpl {
        return LazyValueParameterDescriptor(
            newOwner,
            null,
            index,
            annotations,
            newName,
            type,
            isDeclaredInCompileTime(),
            isCrossinline,
            isNoinline,
            varargElementType,
            SourceElement.NO_SOURCE,
            { lazyValue.value },
        )
    }
}
