@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.booking.detail.BookingDetailContent
import app.shared.util.SharedHelpers
import androidx.compose.runtime.updateChangedFlags

internal class DualArgContentLambda(
    private val mode: Int,
    private val target: Any?,
    private val count: Int?,
    private val index: Int,
    private val changedFlags: Int,
    private val extraFlags: Int,
    private val value: Any?
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val n = updateChangedFlags(changedFlags or 1)
        // Mode 0 needs target as ImageVector and value as () -> Unit; any other mode needs O0.p_2 and a
        // String. extraFlags never goes through f0.
        if (mode == 0) {
            BookingDetailContent.IconCounter(target as ImageVector, count, index, value as () -> Unit, p1, n, extraFlags)
        } else {
            SharedHelpers.showHintTextFieldDefaults(target as O0.p_2, value as String, count, index, p1, n, extraFlags)
        }
    }
}
