/*
 * Provides two logo composables as static fields, each drawing a drawable at 85% of the available
 * width.
 */
package app.communities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.Image2
import com.quavatra.android.fluidhub.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.layout.ContentScale

object LogoComposable {
    @JvmField
    val smallLogo = @Composable {
        // ContentScale.Inside only shrinks the drawable to fit and never enlarges it; the height
        // argument here receives a drawable resource.
        Image2(
            modifier = Modifier.fillMaxWidth(0.85F),
            height = R.drawable.shape_circle_gnseal_blue_08_a20,
            contentScale = ContentScale.Inside
        )
    }
    @JvmField
    val largeLogo: @Composable () -> Unit = @Composable {
        Image2(
            modifier = Modifier.fillMaxWidth(0.85F),
            height = R.drawable.shape_rounded_measurement,
            contentScale = ContentScale.Inside
        )
    }
}
