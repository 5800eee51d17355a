/*
 * Holds the arguments for one of three composable calls and replays them each time it is invoked,
 * with mode choosing the callee. Mode 0 draws ComposeUtils.LabelledRow, mode 1
 * UiHelpersKt.LoadingOverlay, and any other mode SharedHelpers.showLabel. The p2 passed in is
 * never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import O0.p_2
import androidx.compose.runtime.Composer
import app.ui.helpers2.ComposeUtils
import app.ui.common.UiHelpersKt
import app.shared.util.SharedHelpers
import androidx.compose.runtime.updateChangedFlags

internal class DispatchContentLambda(
    private val mode: Int,
    private val label: Any?,
    private val target: Any?,
    private val index: Int,
    private val flags: Int,
    private val extraFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            // Mode 0 forces extraFlags with or 1 and passes flags as it is. Modes 1 and up force
            // flags and pass extraFlags raw. The else branch also takes target as the p_2 and
            // label as the String, the reverse of mode 1.
            0 -> ComposeUtils.LabelledRow(
                label = label as String,
                target = target as String,
                index = index,
                flags = flags,
                p1 = p1,
                p2 = updateChangedFlags(extraFlags or 1)
            )
            1 -> UiHelpersKt.LoadingOverlay(label as p_2, target as List<*>, index, p1, updateChangedFlags(flags or 1), extraFlags)
            else -> SharedHelpers.showLabel(target as p_2, label as String, index, p1, updateChangedFlags(flags or 1), extraFlags)
        }
    }
}
