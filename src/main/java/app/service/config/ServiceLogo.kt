/*
 * Composable slot that draws the brochure_globe drawable through getRemoteImage.
 */
package app.service.config
import com.quavatra.android.fluidhub.R

import androidx.compose.runtime.Composable
import app.ui2.getRemoteImage

val LOGO_BY_PRODUCT: @Composable () -> Unit = {
    getRemoteImage(
        image = R.drawable.brochure_globe
    )
}
