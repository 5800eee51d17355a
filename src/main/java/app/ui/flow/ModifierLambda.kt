/*
 * Restarts ScreenComposables.Divider with its captured modifier, color, thickness and defaults,
 * ignoring the Int passed in and setting bit 0 of the stored flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.flow

import androidx.compose.runtime.Composer
import app.startup.ScreenComposables
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class ModifierLambda(
    private val modifier: Modifier,
    private val color: Long,
    private val thickness: Float,
    private val flags: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, param2: Int) {
        val newFlags = updateChangedFlags(flags or 1)
        ScreenComposables.Divider(modifier, color, thickness, composer, newFlags, defaults)
    }
}
