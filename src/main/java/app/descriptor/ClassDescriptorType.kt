/*
 * Wraps a ClassDescriptor as a TypedDescriptor. Its type, equality, hash and text all come from
 * that one descriptor.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class ClassDescriptorType(private val classDescriptor: ClassDescriptor) : TypedDescriptor {
    override fun getType(): KotlinType {
        return classDescriptor.r()
    }

    override fun equals(other: Any?): Boolean {
        // For null or any other class, the safe cast gives null, so the result is false.
        return classDescriptor == (other as? ClassDescriptorType)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${classDescriptor.r()}}"
    }
}
