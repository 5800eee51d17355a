/*
 * Holds two Compose icons tinted with the onSurface colour, one from a vector resource and one
 * through a painter. Each is exposed as a @JvmField composable lambda so Java code can pass them
 * as content.
 */
package app.favorites3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.material.Icon
import com.quavatra.android.fluidhub.R

object NavigationIcons {

    @Composable
    fun iconButton() {
        // A null content description marks the icon as decorative for accessibility services.
        Icon(
            ImageVector.vectorResource(R.drawable.ic_close_red_pin),
            null,
            tint = colorResource(R.color.onSurface)
        )
    }

    @Composable
    fun iconLabel() {
        Icon(
            painterResource(R.drawable.ic_build_data_loss),
            contentDescription = null,
            tint = colorResource(R.color.onSurface)
        )
    }

    /** Both icons as composable lambdas, which ResultSpecs and SpecHolder (Java) read. */
    @JvmField val ICON_BUTTON: @Composable () -> Unit = { iconButton() }
    @JvmField val ICON_LABEL: @Composable () -> Unit = { iconLabel() }
}
