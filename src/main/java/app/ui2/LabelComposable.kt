/*
 * Re-invokes ImageCard with the captured text and values. The changed argument is ignored; the
 * stored flags, with the lowest bit set, pass through updateChangedFlags, and extraFlags goes
 * through unchanged.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Calls [ImageCard] again with the captured arguments when it recomposes */
class LabelComposable(
    val text: String,
    val primaryValue: Int,
    val secondaryValue: Int,
    val changedFlags: Int,
    val extraFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(changedFlags or 1)
        ImageCard(text, primaryValue, secondaryValue, composer, flags, extraFlags)
    }
}
