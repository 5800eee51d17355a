/*
 * Calls one of four composables chosen by variant and passes each one isEvent along with the flags
 * stored at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.situations

import androidx.compose.runtime.Composer
import app.booking.BookingDetailContent
import app.compose.util.ComposeUtilKt
import app.booking.viewmodel.CommunityScreenKt
import androidx.compose.runtime.updateChangedFlags

class PreviewSwitch(
    changed: Int,
    variant: Int,
    isEvent: Boolean
) : (Composer, Int) -> Unit {

    val variant: Int = variant
    val isEvent: Boolean = isEvent
    val changed: Int = changed

    override fun invoke(composer: Composer, changedArg: Int) {
        // Variant 0 selects detailContent, 1 selects animatedVisibility and 2 selects Logo; any
        // other value selects DisabledNotice. Each receives updateChangedFlags(changed or 1),
        // built from the captured changed value; changedArg is never read.
        when (variant) {
            0 -> {
                BookingDetailContent.detailContent(isEvent, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                ComposeUtilKt.animatedVisibility(isEvent, composer, updateChangedFlags(changed or 1))
            }
            2 -> {
                CommunityScreenKt.Logo(isEvent, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                CommunityScreenKt.DisabledNotice(isEvent, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
