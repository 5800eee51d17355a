/*
 * Describes a package fragment identified by a fully qualified name inside a module, with no
 * annotations and no source element. Its display name is the last segment of fqName, so a fragment
 * for a.b.c is named c. Visitors reach it through visitPackageFragmentDescriptor, and toString
 * returns a fixed description.
 */
package descriptors.impl

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName

abstract class AbstractPackageFragmentDescriptor(
    module: ModuleDescriptor,
    val fqName: FqName,
) : PackageFragmentDescriptorImpl(
    module,
    Annotations.EMPTY,
    fqName.shortName(),
    SourceElement.NO_SOURCE,
),
    PackageFragmentDescriptor {

    /**
     * Built once at construction from fqName and module, and used as the toString result.
     */
    val description: String = "package $fqName of $module"

    override val source: SourceElement
        get() = SourceElement.NO_SOURCE

    override fun getContainingDeclaration(): ModuleDescriptor {
        val containingDeclaration = super.getContainingDeclaration()
        // The cast holds because the constructor passes the module as the parent, and it throws
        // ClassCastException if the parent is ever some other kind of descriptor.
        return containingDeclaration as ModuleDescriptor
    }

    override fun <R, D> accept(
        visitor: DeclarationDescriptorVisitor<R, D>,
        data: D,
    ): R {
        return visitor.visitPackageFragmentDescriptor(this, data)
    }

    override fun toString(): String = description
}
