/*
 * Content lambda for a flow row holding up to three circle-shaped action buttons, each shown only
 * when its flag is true. All three use the same resolved content color. The second button's
 * content is a remembered LineCountContent built from minLines and maxLines. The first and third
 * reuse shared content from ActionButtonRowLambdas. A 6-wide spacer follows the first and second
 * buttons only.
 */
package app.msc.mapping2

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import com.google.android.gms.common.api.internal.A_2
import composables.resolveColor
import kotlin.jvm.internal.Lambda
import styling.ScreenComposables
import app.purchase.LineCountContent

class ActionButtonRow(
    private val showFirst: Boolean,
    private val firstAction: () -> Unit,
    private val showSecond: Boolean,
    private val secondAction: () -> Unit,
    private val showThird: Boolean,
    private val thirdAction: () -> Unit,
    private val minLines: Int,
    private val maxLines: Int,
) : Lambda<Unit>(3), Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        // The row is skipped when the change mask shows no relevant change and the composer is
        // skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The replaceable groups around the first two optional buttons keep the composition's
            // slots aligned when their flags toggle between recompositions.
            composer.startReplaceableGroup(1579251923)
            val modifier = Modifier
            if ((showFirst)) {
                A_2.i(firstAction, null, false, null,
                    CircleShape,
                    ScreenComposables.contentColor(1, resolveColor(2131034353, composer)), null, null,
                    ActionButtonRowLambdas.firstButtonContent, composer, 805306368, 414)
                // The spacer sits inside the same branch as the button, so a hidden button leaves
                // no gap.
                Spacer(modifier.width(6), composer)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1579291052)
            if ((showSecond)) {
                // minLines and maxLines reach only this button, through its LineCountContent.
                A_2.i(secondAction, null, false, null,
                    CircleShape,
                    ScreenComposables.contentColor(1, resolveColor(2131034353, composer)), null, null,
                    rememberComposableLambda(-1807319574, composer, LineCountContent(minLines, maxLines, 1)), composer, 805306368, 414)
                Spacer(modifier.width(6), composer)
            }
            composer.endReplaceableGroup()
            // The third button has no trailing spacer.
            if ((showThird)) {
                A_2.i(thirdAction, null, false, null,
                    CircleShape,
                    ScreenComposables.contentColor(1, resolveColor(2131034353, composer)), null, null,
                    ActionButtonRowLambdas.thirdButtonContent, composer, 805306368, 414)
            }
        }
    }
}
