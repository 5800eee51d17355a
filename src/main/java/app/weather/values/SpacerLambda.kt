/*
 * Draws one full-width image chosen by an integer variant. Variants 0 and 1 each pick their own
 * rounded button drawable, and every other value picks a third drawable. The companion's three
 * shared instances cover variants 0 to 2.
 */
package app.weather.values
import com.quavatra.android.fluidhub.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Modifier
import app.ui2.ComposeComponents
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.layout.ContentScale

class SpacerLambda(
    private val variant: Int) {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    operator fun invoke() {
        // Only the drawable differs between branches. Each branch uses ContentScale.Inside, so the
        // image is scaled down to fit but never scaled up.
        when (this.variant) {
            0 -> ComposeComponents.RemoteImage(
                Modifier.fillMaxWidth(1.0f),
                null, null,
                R.drawable.rounded_bottom_button, null, null, ContentScale.Inside, null, null, 0.0f,
                null, null
            )

            1 -> ComposeComponents.RemoteImage(
                Modifier.fillMaxWidth(1.0f),
                null, null,
                R.drawable.rounded_top_button, null, null, ContentScale.Inside, null, null, 0.0f, null,
                null
            )

            else -> ComposeComponents.RemoteImage(
                Modifier.fillMaxWidth(1.0f),
                null, null,
                R.drawable.one_button, null, null, ContentScale.Inside, null, null, 0.0f, null, null
            )
        }
    }

    companion object {
        /**
         * Variant 2 falls to the else branch, as any value other than 0 or 1 would.
         */
        val INSTANCE0 = SpacerLambda(0)

        val INSTANCE1 = SpacerLambda(1)

        val INSTANCE2 = SpacerLambda(2)
    }
}
