/*
 * Restart lambda that replays one of two screen composables with the arguments it captured. The
 * VehicleRentalState constructor sets kind 0 for VehicleRentalContent, and the Modifier
 * constructor sets kind 1 for OptionsContent. Arguments are stored untyped and cast back to their
 * constructor types in invoke.
 */
package app.rental.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import booking.ScreenCallbacks
import callbacks.ValueCallback
import com.quavatra.biz.api.msc.model.VehicleRentalState
import detail.DetailContent
import app.ui5.AppScreens
import state.UiState
import androidx.compose.ui.Modifier

/**
 * Restart lambda for two screen composables; [kind] selects which one is recomposed.
 */
class RentalContentAdapter private constructor(
    val kind: Int,
    val target: Any?,
    val title: String?,
    val enabled: Boolean,
    val firstCallback: Any?,
    val secondCallback: Any?,
    val thirdCallback: Any?,
    val flagOne: Boolean,
    val flagTwo: Boolean,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 1: the UiState travels in the secondCallback slot and is cast back to UiState for
     * OptionsContent.
     */
    constructor(
        modifier: Modifier?,
        title: String?,
        enabled: Boolean,
        firstCallback: ValueCallback?,
        uiState: UiState?,
        thirdCallback: ValueCallback?,
        flagOne: Boolean,
        flagTwo: Boolean,
        changedFlags: Int,
    ) : this(1, modifier, title, enabled, firstCallback, uiState, thirdCallback, flagOne, flagTwo, changedFlags)

    /**
     * Kind 0: the flags come before the callbacks in this parameter list, but they are passed on
     * in the primary constructor's slot order, which invoke relies on.
     */
    constructor(
        state: VehicleRentalState?,
        title: String?,
        enabled: Boolean,
        flagOne: Boolean,
        flagTwo: Boolean,
        firstCallback: ScreenCallbacks?,
        secondCallback: ScreenCallbacks?,
        thirdCallback: ScreenCallbacks?,
        changedFlags: Int,
    ) : this(0, state, title, enabled, firstCallback, secondCallback, thirdCallback, flagOne, flagTwo, changedFlags)

    /**
     * Each call sets bit 0 of the saved changed flags before updateChangedFlags, as Compose
     * restart lambdas do, and passes on the composer given to invoke; any kind other than 0 goes
     * to OptionsContent.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> AppScreens.VehicleRentalContent(
                target as VehicleRentalState?, title, enabled, flagOne, flagTwo,
                firstCallback as ScreenCallbacks?, secondCallback as ScreenCallbacks?,
                thirdCallback as ScreenCallbacks?,
                p1, updateChangedFlags(changedFlags or 1)
            )
            else -> DetailContent.OptionsContent(
                target as Modifier?, title, enabled,
                firstCallback as ValueCallback?,
                secondCallback as UiState?,
                thirdCallback as ValueCallback?,
                flagOne, flagTwo,
                p1, updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
