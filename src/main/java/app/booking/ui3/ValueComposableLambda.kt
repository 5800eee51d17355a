/*
 * Stores two ints and the flags for a composable call, and on invoke forwards them to q_2.o when
 * kind is 0 or to e_2.s for any other kind. Both calls receive changedFlags with bit 0 set through
 * updateChangedFlags; the incoming changeFlags is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.booking.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ValueComposableLambda(
    private val firstValue: Int,
    private val secondValue: Int,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changeFlags: Int) {
        when (kind) {
            0 -> com.google.android.gms.common.api.internal.q_2.o(
                firstValue,
                secondValue,
                updateChangedFlags(changedFlags or 1),
                composer
            )

            else -> {
                com.google.firebase.messaging.e_2.s(
                    firstValue,
                    secondValue,
                    updateChangedFlags(changedFlags or 1),
                    composer
                )
            }
        }
    }
}
