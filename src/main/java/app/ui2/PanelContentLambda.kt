/*
 * Composes a drawer sheet for a ScaffoldState when invoked with a Composer and an Int. It wraps
 * the captured pieces into four keyed composable lambdas and passes them to
 * DrawerSheetKt.DrawerSheet together with owner.sheetState.layoutState and level. The four sources
 * are ChipSurfaceContent, PaddedSurfaceContent, SwitchLambda kind 0 around topBar, and
 * ModifierHolder with sheetContent and owner. elevation is shared by the first two wrappers.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Shape
import app.shared.ModifierHolder
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.composableLambda

/**
 * Every field is read only in invoke. Each call that does not skip constructs new
 * ChipSurfaceContent, PaddedSurfaceContent, SwitchLambda and ModifierHolder objects from the same
 * captured values.
 */
class PanelContentLambda(
    val owner: ScaffoldState,
    val level: Int,
    val startColor: Long,
    val endColor: Long,
    val body: Function2<Any?, Any?, Any?>,
    header: ComposableLambda,
    val elevation: Float,
    val modifier: O0.p_2,
    val shape: Shape,
    val surfaceColor: Long,
    val surfaceContentColor: Long,
    val surfaceElevation: Float,
    val surfaceState: MutableState<Any?>,
    val surfaceHeader: Function2<Any?, Any?, Any?>,
    surfaceContent: ComposableLambda,
    val topBar: Function2<Any?, Any?, Any?>,
    val sheetContent: Function3<Any?, Any?, Any?, Any?>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Both fields are built from a ComposableLambda, so casting them back to ComposableLambda in invoke always holds.
     */
    val header: Function3<Any?, Any?, Any?, Any?> = header
    val surfaceContent: Function3<Any?, Any?, Any?, Any?> = surfaceContent

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The body is skipped only when p2 masked with 0xb equals 2 and the composer is skipping.
        // For example, p2 = 2 gives 2 and 11 = 2 and may skip, while p2 = 3 gives 3 and always
        // composes.
        if ((p2 as Number).toInt() and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val sheetBody = composableLambda(
                composer,
                1512600468, true,
                ChipSurfaceContent(
                    startColor,
                    endColor,
                    body,
                    header as ComposableLambda,
                    elevation,
                ),
            )
            val surface = composableLambda(
                composer,
                646078643, true,
                PaddedSurfaceContent(
                    modifier,
                    elevation,
                    shape,
                    surfaceColor,
                    surfaceContentColor,
                    surfaceElevation,
                    surfaceState,
                    surfaceHeader,
                    surfaceContent as ComposableLambda,
                ),
            )
            // SwitchLambda kind 0 emits a box layout node and invokes topBar inside it.
            val topSlot = composableLambda(
                composer,
                -220443182, true,
                SwitchLambda(topBar, 0),
            )
            DrawerSheetKt.DrawerSheet(
                sheetBody,
                surface,
                topSlot,
                composableLambda(
                    composer,
                    -1086965007, true,
                    ModifierHolder(5, sheetContent, owner),
                ),
                owner.sheetState.layoutState,
                level,
                composer,
                3510,
            )
        }
        return Unit
    }
}
