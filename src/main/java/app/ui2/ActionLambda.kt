/*
 * Stores the arguments of one of four composable calls and makes that call again with a given
 * composer when invoked as a two-argument function. The kind field picks the target on each
 * invoke. The captured changed word is re-sent with bit 0 set, which Compose reads as a force
 * flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import app.account.ActionFunction
import app.booking10.BookingDialogAction
import app.trip.load.ActionModel
import app.startup.ScreenComposables
import app.availability3.ComposeScreens
import app.dispatch6.ViewUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class ActionLambda(
    private val modifier: O0.p_2,
    private val text: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The Int argument is ignored, so flags come only from the captured changed value. Kind 0
     * calls SectionHeader, and any value other than 0, 1 or 2 (negatives included) falls through
     * to TitledSection.
     */
    override fun invoke(composer: Composer?, p1: Int) {
        when (this.kind) {
            0 -> SectionHeader(
                modifier,
                text,
                onClick,
                composer,
                updateChangedFlags(changed or 1)
            )
            // For kinds 1 to 3 the stored onClick must also be the named callback type, or the
            // cast throws ClassCastException.
            1 -> ScreenComposables.InfoMessage(
                modifier,
                text,
                onClick as ActionFunction?,
                composer,
                updateChangedFlags(changed or 1)
            )
            2 -> ComposeScreens.ConfirmationContent(
                modifier,
                text,
                onClick as ActionModel?,
                composer,
                updateChangedFlags(changed or 1)
            )
            else ->
              ViewUtils.TitledSection(
                modifier,
                text,
                onClick as BookingDialogAction?,
                composer,
                updateChangedFlags(changed or 1)
              )
        }
    }
}
