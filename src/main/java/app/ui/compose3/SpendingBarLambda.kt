/*
 * Captures the arguments for one SharedHelpers.iconLabel call and replays them each time Compose
 * invokes the lambda with a composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose3

import O0.p_2
import androidx.compose.runtime.Composer
import app.shared.util.SharedHelpers
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as l_2
import androidx.compose.runtime.updateChangedFlags

class SpendingBarLambda(
    @JvmField val modifier: p_2,
    @JvmField val text: String,
    @JvmField val badgeCount: Int?,
    @JvmField val position: Int,
    @JvmField val backgroundColor: Long,
    @JvmField val textColor: Long,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : l_2<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed is ignored. changedFlags gets bit 0 set and goes through
        // updateChangedFlags, while defaultFlags and a possibly null badgeCount are passed on
        // unchanged.
        SharedHelpers.iconLabel(
            modifier,
            text,
            badgeCount,
            position,
            backgroundColor,
            textColor,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
