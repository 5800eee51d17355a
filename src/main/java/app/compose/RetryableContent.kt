/*
 * Wraps stored content for a composable call: invoking it ignores the incoming flags, puts bit 1
 * into the stored changed value through updateChangedFlags, and picks the renderer by mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import androidx.compose.runtime.Composer
import app.booking.content.BookingDetailContent
import app.callback.TaggedLambda
import com.google.android.gms.common.api.internal.A_2
import androidx.compose.runtime.updateChangedFlags

class RetryableContent(private val content: (Any?) -> Unit, private val changed: Int, private val mode: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        when (mode) {
            0 -> {
                val f0 = updateChangedFlags(changed or 1)
                // Mode 0 needs content to be a TaggedLambda at runtime; any other lambda throws
                // ClassCastException here.
                BookingDetailContent.render(content as TaggedLambda, composer, f0)
            }
            1 -> {
                val f0 = updateChangedFlags(changed or 1)
                A_2.r(content, composer, f0)
            }
            else -> {
                val f0 = updateChangedFlags(changed or 1)
                A_2.s(content, composer, f0)
            }
        }
    }
}
