/*
 * Draws one of two fixed icons, chosen by variant, with no content description.
 */
package ui.situations

import B0.t_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import app.registry.b_2

class IconPlaceholderContent(val variant: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When changed masked by 0xb equals 2 and G() returns true, V() is called and no
                // icon is drawn. Otherwise this variant's resource id is loaded through b_2.N and
                // passed to Icon.
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    Icon(b_2.N(2131166065, composer, 0), null, null, 0L, composer, 56, 12)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    Icon(b_2.N(2131166077, composer, 0), null, null, 0L, composer, 56, 12)
                }
            }
        }
    }

    companion object {

        /**
         * Variant 0 draws resource 2131166065; ICON_LARGE, like any variant other than 0, draws
         * 2131166077.
         */
        @JvmField
        val ICON_SMALL: IconPlaceholderContent = IconPlaceholderContent(0)

        @JvmField
        val ICON_LARGE: IconPlaceholderContent = IconPlaceholderContent(1)
    }
}
