package app.descriptor

import Dk.y_2
import Nj.f_2

class ClassDescriptorType(private val classDescriptor: f_2) : TypedDescriptor {
    override fun getType(): y_2 {
        return classDescriptor.r()
    }

    /**
     * Equality and hashCode depend only on the wrapped descriptor, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassDescriptorType)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${classDescriptor.r()}}"
    }
}
