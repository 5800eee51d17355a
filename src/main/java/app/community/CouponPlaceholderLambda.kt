/*
 * Draws one of three fixed composable pieces chosen by kind. Kind 0 is a remote image at 85%
 * width, kind 1 is a title taken from a string resource, and any other kind is a second image with
 * a different resource id. The companion keeps one shared instance per branch so callers can reuse
 * them.
 */
package app.community

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import assets.IconAsset
import com.google.firebase.components.AppUtils
import app.ui2.ComposeComponents
import app.ui10.ComposeUtils

class CouponPlaceholderLambda(
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Skips recomposition when nothing relevant changed
            0 -> if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Width is 85% of the parent, scaling is IconAsset.fit, and most other parameters
                // are left null.
                ComposeComponents.RemoteImage(
                    Modifier.fillMaxWidth(0.85f), null, null, 2131166321, null,
                    null, IconAsset.fit, null, null, 0.0f, null, null, composer, 1572870, 0, 4022
                )
            }


            1 -> if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The title text is looked up on every composition through
                // AppUtils.getStringResource.
                ComposeUtils.Title(
                    AppUtils.getStringResource(vc.farmee.app.R.string.title_coupons, composer),
                    composer,
                    0
                )
            }


            else -> if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ComposeComponents.RemoteImage(
                    Modifier.fillMaxWidth(0.85f), null, null, 2131166320, null,
                    null, IconAsset.fit, null, null, 0.0f, null, null, composer, 1572870, 0, 4022
                )
            }
        }
    }

    /**
     * One prebuilt instance per branch; kind 2 reaches the else branch.
     */
    companion object {
        @JvmField
        val primaryImage = CouponPlaceholderLambda(0)

        @JvmField
        val title = CouponPlaceholderLambda(1)

        @JvmField
        val secondaryImage = CouponPlaceholderLambda(2)
    }
}
