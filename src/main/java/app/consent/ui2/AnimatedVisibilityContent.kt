/*
 * Composable usable only inside an AnimatedVisibility scope; it renders showFooterText.
 */
package app.consent.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.quavatra.android.fluidhub.ui.feature.account.consent.ui.showFooterText

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
    showFooterText()
}
