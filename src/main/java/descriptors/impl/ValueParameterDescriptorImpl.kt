/*
 * Describes one value parameter of a callable: its position, type, inline flags and optional
 * vararg element type. Each descriptor points to an original, and a null original means the
 * descriptor is its own root. getOriginal, getOriginalDeclaration and getOriginalDescriptor all
 * follow that chain to the root. Copies never keep an original, so each copy starts a new chain,
 * and type substitution is supported only when the substitution is empty.
 */
package descriptors.impl

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import descriptors.OriginalDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor
import names.JvmName
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

open class ValueParameterDescriptorImpl(
    containingDeclaration: CallableDescriptor,
    original: ValueParameterDescriptorImpl?,
    val index: Int,
    annotations: Annotations,
    name: JvmName,
    outType: KotlinType,
    val isReal: Boolean,
    val isCrossinline: Boolean,
    val isNoinline: Boolean,
    val varargElementType: KotlinType?,
    source: SourceElement,
) : VariableDescriptorImpl(containingDeclaration, annotations, name, outType, source),
    ValueParameterDescriptor,
    OriginalDescriptor {

    /**
     * Set to this when no original is given. That self-reference is the stop condition getOriginal
     * checks.
     */
    @JvmField
    val original: ValueParameterDescriptorImpl = original ?: this

    override val isLateInit: Boolean get() = false

    /**
     * Gets the parameter at the same index from each callable this one's container overrides. For
     * index 1 it reads valueParameters[1] of each. An index past that list, or a parameter of
     * another class, throws.
     */
    override val overriddenDescriptors2: Collection<ValueParameterDescriptor>
        get() {
            val overridden = getContainingDeclaration().overriddenDescriptors
            return overridden.map { it.valueParameters[index] as ValueParameterDescriptorImpl }
        }

    override fun getContainingDeclaration(): CallableDescriptor {
        return super.getContainingDeclaration() as CallableDescriptor
    }

    /**
     * Every value parameter reports LOCAL visibility.
     */
    override val visibility: DescriptorVisibility get() = DescriptorVisibilities.LOCAL

    /**
     * True only when isReal is set and the container is not a FAKE_OVERRIDE. So a real parameter
     * of a fake override gives false, and a container that is not a CallableMemberDescriptor makes
     * the cast throw.
     */
    fun isDeclaredInCompileTime(): Boolean {
        return isReal &&
            (getContainingDeclaration() as CallableMemberDescriptor).kind != CallableMemberDescriptor.Kind.FAKE_OVERRIDE
    }

    /**
     * Makes a new root for another owner, name and index, keeping the type, inline flags and
     * vararg type. isReal becomes the isDeclaredInCompileTime result, so copying a fake override's
     * parameter clears it.
     */
    open fun copy(
        newOwner: CallableDescriptor,
        newName: JvmName,
        index: Int,
    ): ValueParameterDescriptorImpl {
        val annotations = this.annotations
        val type = this.type
        val isDeclaredInCompileTime = this.isDeclaredInCompileTime()
        return ValueParameterDescriptorImpl(
            newOwner, null, index, annotations, newName, type, isDeclaredInCompileTime,
            this.isCrossinline, this.isNoinline, this.varargElementType, SourceElement.NO_SOURCE,
        )
    }

    // Follows the chain of originals down to the root descriptor.
    override fun getOriginal(): ValueParameterDescriptorImpl {
        // Recursion depth equals the chain length and stops at the descriptor whose original is
        // itself.
        return if (original === this) this else original.getOriginal()
    }

    override fun getOriginalDeclaration(): DeclarationDescriptor {
        return getOriginal()
    }

    override fun getOriginalDescriptor(): VariableDescriptor {
        return getOriginal()
    }

    /**
     * Value parameters never expose a compile-time constant initializer.
     */
    override val compileTimeInitializer: ConstantValue<*>?
        get() = null

    override fun substitute(substitutor: TypeSubstitutor): VariableDescriptor {
        // An empty substitution returns this unchanged, and any non-empty one throws
        // UnsupportedOperationException.
        return if (substitutor.substitution.isEmpty) this else throw UnsupportedOperationException()
    }

    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R {
        return visitor.visitValueParameterDescriptor(this, data)
    }
}
