/*
 * An InputResolver that sizes every request to a square whose side is the larger display dimension
 * from the Context. Providers compare equal when their Contexts do.
 */
package app.size

import android.content.Context
import app.imageload.ImageDecodeContinuation

internal class ContextSizeProvider(
    val context: Context,
) : InputResolver {
    override fun resolveInput(request: ImageDecodeContinuation): SizeValue {
        val displayMetrics = context.resources.displayMetrics

        // Taking the larger side gives the same square in portrait and landscape. For example, a
        // 1080x2400 display yields 2400x2400.
        val max =
            maxOf(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
            )

        val pixelSize = PixelSize(max)
        return SizeValue(pixelSize, pixelSize)
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
            other is ContextSizeProvider &&
            context == other.context

    override fun hashCode(): Int = context.hashCode()
}
