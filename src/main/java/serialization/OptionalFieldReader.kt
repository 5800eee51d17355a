/*
 * Wraps a StructureDecoder whose per-element callback stores in readFlag whether the element last
 * checked is required yet nullable.
 */
package serialization

import decoding.StructureDecoder
import kotlinx.serialization.descriptors.SerialDescriptor

class OptionalFieldReader(descriptor: SerialDescriptor) {
    var readFlag: Boolean = false

    val reader: StructureDecoder = StructureDecoder(descriptor, ::readIfAbsent)

    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
        readFlag = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
        return readFlag
    }
}
