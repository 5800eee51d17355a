package app.communities

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.ComposeComponents
import com.quavatra.android.fluidhub.R

/**
 * Both logos use the same modifier and content scale, and differ only in the fallback drawable.
 */
object LogoComposable {
    val smallLogo = @Composable {
        ComposeComponents.RemoteImage(
            modifier = d_2.e(Modifier, 0.85F),
            fallback = R.drawable.shape_circle_gnseal_blue_08_a20,
            contentScale = l1.k_2.e
        )
    }
    /**
     * The type is declared here but inferred for smallLogo.
     */
    val largeLogo: @Composable () -> Unit = @Composable {
        ComposeComponents.RemoteImage(
            modifier = d_2.e(Modifier, 0.85F),
            fallback = R.drawable.shape_rounded_measurement,
            contentScale = l1.k_2.e
        )
    }
}
