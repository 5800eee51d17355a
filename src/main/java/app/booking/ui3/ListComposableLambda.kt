/*
 * Wraps a list and a content object as a composable function for one of two renderers picked by
 * kind: 0 calls q_2.h with the content as a CallbackDispatcher, and any other value calls
 * ViewUtils.CardList with it as n1.c0_2. The incoming changeFlags is ignored, and the stored
 * changedFlags with bit 0 set goes through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.booking.ui3

import androidx.compose.runtime.Composer
import app.ui8.CallbackDispatcher
import androidx.compose.runtime.updateChangedFlags

class ListComposableLambda(
    private val items: List<*>,
    private val content: Any,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        when (kind) {
            0 -> com.google.android.gms.common.api.internal.q_2.h(
                items,
                content as CallbackDispatcher,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> {
                ViewUtils.CardList(
                    items,
                    content as n1.c0_2,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
        }
    }
}
