package app.communities

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.ComposeComponents
import com.quavatra.android.fluidhub.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.layout.ContentScale

/**
 * Both logos use the same modifier and content scale, and differ only in the fallback drawable.
 */
object LogoComposable {
    val smallLogo = @Composable {
        ComposeComponents.RemoteImage(
            modifier = Modifier.fillMaxWidth(0.85F),
            fallback = R.drawable.shape_circle_gnseal_blue_08_a20,
            contentScale = ContentScale.Inside
        )
    }
    /**
     * The type is declared here but inferred for smallLogo.
     */
    val largeLogo: @Composable () -> Unit = @Composable {
        ComposeComponents.RemoteImage(
            modifier = Modifier.fillMaxWidth(0.85F),
            fallback = R.drawable.shape_rounded_measurement,
            contentScale = ContentScale.Inside
        )
    }
}
