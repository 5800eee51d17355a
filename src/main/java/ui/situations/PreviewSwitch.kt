package ui.situations

import B0.e_2
import androidx.compose.runtime.Composer
import app.booking.BookingDetailContent
import app.compose.util.ComposeUtilKt
import app.booking.viewmodel.CommunityScreenKt

/**
 * variant picks which composable to call, and every value above 2 falls through to DisabledNotice.
 * Each call gets isEvent and the stored changed with bit 0 set; changedArg is ignored.
 */
class PreviewSwitch(
    changed: Int,
    variant: Int,
    isEvent: Boolean
) : (Composer, Int) -> Unit {

    val variant: Int = variant
    val isEvent: Boolean = isEvent
    val changed: Int = changed

    override fun invoke(composer: Composer, changedArg: Int) {
        when (variant) {
            0 -> {
                BookingDetailContent.detailContent(isEvent, composer, e_2.f0(changed or 1))
            }
            1 -> {
                ComposeUtilKt.animatedVisibility(isEvent, composer, e_2.f0(changed or 1))
            }
            2 -> {
                CommunityScreenKt.Logo(isEvent, composer, e_2.f0(changed or 1))
            }
            else -> {
                CommunityScreenKt.DisabledNotice(isEvent, composer, e_2.f0(changed or 1))
            }
        }
    }
}
