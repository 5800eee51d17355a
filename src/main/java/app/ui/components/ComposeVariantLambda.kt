/*
 * Draws one of three fixed pieces of UI selected by variant, with four shared instances covering
 * variants 0 to 3. Variant 0 shows trip action buttons wired to callbacks that do nothing, 1 a
 * remote image with a placeholder drawable, and 2 a hint text built from the common_ok string.
 * Variant 3, or any other value, draws nothing.
 */
package app.ui.components
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.util.TripActionButtons
import app.ui.image.RemoteImage
import com.google.firebase.components.i
import androidx.compose.ui.layout.ContentScale

class ComposeVariantLambda(
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> TripActionButtons(
                onCancelClicked = NoOpLambda.noOpFirst,
                onShareTrip = NoOpLambda.noOpSecond,
                onContactUs = NoOpLambda.noOpThird,
            )

            1 -> RemoteImage(
                modifier = Modifier.fillMaxWidth(0.85F),
                placeholder = R.drawable.im_play,
                contentScale = ContentScale.e,
            )

            2 -> app.ui.support.showHintTextFieldDefaults(
                text = i.K(R.string.common_ok),
            )

            else -> Unit
        }
    }

    companion object {
        @JvmField
        val variantA =
            ComposeVariantLambda(
                variant = 0,
            )

        @JvmField
        val variantB =
            ComposeVariantLambda(
                variant = 1,
            )

        @JvmField
        val variantC =
            ComposeVariantLambda(
                variant = 2,
            )

        @JvmField
        val variantD =
            ComposeVariantLambda(
                variant = 3,
            )
    }
}
