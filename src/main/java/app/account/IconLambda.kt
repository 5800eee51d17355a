/*
 * Provides two ready-made icon composables; each one gives RemoteImage only a placeholder drawable
 * and a tint filter.
 */
package app.account
import com.quavatra.android.fluidhub.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import widgets.RemoteImage

/**
 * Icon content lambdas, tinted white.
 */
object IconLambda {
    /**
     * Uses the info drawable as its placeholder.
     */
    val lambdaIconMain: @Composable () -> Unit = {
        RemoteImage(
            placeholder = R.drawable.ic_action_info,
            colorFilter = ColorFilter.tint(Color.White)
        )
    }

    /**
     * Uses the black delete drawable, which the tint filter recolors white.
     */
    val lambdaIconAlt: @Composable () -> Unit = {
        RemoteImage(
            placeholder = R.drawable.ic_action_delete_black,
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
