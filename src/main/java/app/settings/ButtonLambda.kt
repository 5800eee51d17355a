/*
 * Holds the arguments for one range button and, when Compose invokes it with a composer, forwards
 * them to AppUiUtils.rangeButton.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings

import app.base.SettingsSheetLambda
import androidx.compose.runtime.Composer
import app.ui.common2.AppUiUtils
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda as l_2
import androidx.compose.runtime.updateChangedFlags

class ButtonLambda(
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val minValue: Int,
    @JvmField val maxValue: Int,
    @JvmField val item: SettingsSheetLambda,
    @JvmField val changedFlags: Int,
) : l_2<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; the captured flags get bit 0, Compose's force bit,
     * set before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AppUiUtils.rangeButton(
            enabled,
            onClick,
            minValue,
            maxValue,
            item,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
