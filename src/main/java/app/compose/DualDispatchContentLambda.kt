/*
 * Replays one composable call on the captured modifier, title and subtitle: ComposeUtils.LabelPair
 * in mode 0, UiHelpersKt.MetadataRow in any other mode. Both get changedFlags forced with or 1 and
 * passed through updateChangedFlags, and the incoming p2 is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import O0.p_2
import androidx.compose.runtime.Composer
import app.ui.helpers2.ComposeUtils
import app.ui.common.UiHelpersKt
import androidx.compose.runtime.updateChangedFlags

internal class DualDispatchContentLambda(
    private val mode: Int,
    private val modifier: p_2,
    private val title: String,
    private val subtitle: String,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val n = updateChangedFlags(changedFlags or 1)
        if (mode == 0) {
            ComposeUtils.LabelPair(modifier, title, subtitle, p1, n)
        } else {
            UiHelpersKt.MetadataRow(modifier, title, subtitle, p1, n)
        }
    }
}
