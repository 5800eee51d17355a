/*
 * Holds a text, an integer and the stored changed flags, and on each invocation forwards them,
 * integer first, to one of six composables picked by variant. Values 0 to 4 map to fixed targets
 * and any other value falls to the last branch.
 */
package app.ui

import androidx.compose.runtime.Composer
import app.booking.ui.IconWithLabel
import app.callback.updateChangedFlags
import app.error.CommonUtils
import app.shared.util.SharedHelpers
import app.ui.common2.AppUiUtils
import app.ui.screens.ComposeScreens
import app.ui.tspcost.showTspTitle
import kotlin.jvm.internal.Lambda

/**
 * Recomposition lambda that calls one of several value-and-text composables again;
 * [variant] selects the composable.
 */
class ComposableDispatchLambda(
    @JvmField val text: String,
    @JvmField val value: Int,
    @JvmField val changedFlags: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed argument is ignored; every branch passes the stored changedFlags with
     * its lowest bit set, run through updateChangedFlags, so the flags sent depend only on
     * construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> IconWithLabel(value, text, composer, updateChangedFlags(changedFlags or 1))
            1 -> AppUiUtils.TextWithIcon(value, text, composer, updateChangedFlags(changedFlags or 1))
            2 -> showTspTitle(value, text, composer, updateChangedFlags(changedFlags or 1))
            3 -> SharedHelpers.showIconWithText(value, text, composer, updateChangedFlags(changedFlags or 1))
            4 -> CommonUtils.ItemHeader(value, text, composer, updateChangedFlags(changedFlags or 1))
            else -> ComposeScreens.IconLabel(value, text, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
