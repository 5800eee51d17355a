/*
 * Two composable lambdas, chosen by kind. ICON shows an Icon built from y() and tinted with the
 * Colors i() value. PLACEHOLDER_IMAGE shows a RemoteImage of size 18 with the img_rs_placeholder
 * drawable. Both first test the change mask: when p2 ANDed with 0xb equals 2 and G() is true, V()
 * runs and the function returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing.ui
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import com.quavatra.android.fluidhub.R

import B0.t_2
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composer
import images.RemoteImage
import androidx.compose.material.Colors

class IconComposable(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                if ((p2 and 0xb) == 2) {
                    val impl = p1 as t_2
                    if (impl.G()) {
                        impl.V()
                        // This early return is what keeps the skipped path from reaching the
                        // drawing calls below.
                        return
                    }
                }
                val icon = com.google.firebase.components.i.y()
                Icon(icon, null, null, ((p1 as t_2).l(LocalColors) as Colors).i(), p1, 48, 4)
            }
            else -> {
                if ((p2 and 0xb) == 2) {
                    val impl = p1 as t_2
                    if (impl.G()) {
                        impl.V()
                        return
                    }
                }
                RemoteImage(
                    Modifier.a.size(18f), null, null,
                    R.drawable.img_rs_placeholder, null, null, null, null, null, 0f, null, null,
                    p1, 6, 0, 4086
                )
            }
        }
    }

    companion object {
        val ICON = IconComposable(0)
        val PLACEHOLDER_IMAGE = IconComposable(1)
    }
}
