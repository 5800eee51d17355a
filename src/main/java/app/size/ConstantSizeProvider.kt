/*
 * An InputResolver that ignores the request and always returns SizeValue.UNSPECIFIED. Every
 * instance holds that same value, so any two instances compare equal.
 */
package app.size

import app.imageload.ImageDecodeContinuation

internal class ConstantSizeProvider : InputResolver {
    val size: SizeValue = SizeValue.UNSPECIFIED

    override fun resolveInput(request: ImageDecodeContinuation): SizeValue = size

    override fun equals(other: Any?): Boolean =
        other === this ||
            other is ConstantSizeProvider &&
            size == other.size

    override fun hashCode(): Int = size.hashCode()
}
