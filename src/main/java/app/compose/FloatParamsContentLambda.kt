/*
 * Captures a modifier, two indices and a fraction, and draws ComposeUtils.ProgressRow with them on
 * every invocation. It passes changedFlags forced with or 1 through updateChangedFlags and ignores
 * the p2 it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import O0.p_2
import androidx.compose.runtime.Composer
import app.ui.helpers2.ComposeUtils
import androidx.compose.runtime.updateChangedFlags

internal class FloatParamsContentLambda(
    private val modifier: p_2,
    private val firstIndex: Int,
    private val secondIndex: Int,
    private val fraction: Float,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ComposeUtils.ProgressRow(modifier, firstIndex, secondIndex, fraction, p1, updateChangedFlags(changedFlags or 1))
    }
}
