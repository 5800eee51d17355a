/*
 * Composable body that wraps a ChipColumnContent, built from the content, inner slot and padding,
 * into a keyed composable lambda. It hands that lambda, along with the container and content
 * colors, to cj.a_2.p.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

class ChipSurfaceContent(
    val containerColor: Long,
    val contentColor: Long,
    val content: Function2<Composer, Int, Unit>?,
    innerContent: ComposableLambda,
    val padding: Float,
) : Function2<Composer, Int, Unit> {
    val innerContent: Function3<Any?, Composer, Int, Any?> = innerContent

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val composer = p1
        if ((p2 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Wrapping the body in composableLambda with a fixed key lets the column body be
            // tracked and recomposed as its own group.
            val composableLambda =
                composableLambda(
                    composer,
                    446043608, true,
                    ChipColumnContent(content, innerContent as ComposableLambda, padding),
                )
            cj.a_2.p(
                null,
                null,
                containerColor,
                contentColor,
                null,
                0f,
                composableLambda,
                composer,
                1572864,
                51,
            )
        }
    }
}
