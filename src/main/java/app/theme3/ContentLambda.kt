/*
 * Composable content that draws a single Icon from i.y(), with no content description and a tint
 * resolved from a colour resource; it captures nothing, so one shared INSTANCE serves every use.
 */
package app.theme3

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import app.error.resolveColor
import com.google.firebase.components.i
import kotlin.jvm.internal.Lambda

class ContentLambda(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips drawing when the changed flags report no change and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Icon(i.y(), null, null, resolveColor.colorResource(2131034195, composer), composer, 48, 4)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ContentLambda(2)
    }
}
