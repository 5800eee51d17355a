/*
 * Chooses between a full and a compact consent item: ConsentSection carries the inputs, and
 * Content passes the same five properties to showConsentItem when ordinal equals
 * AutoUserInteraction (0), otherwise to showConsentItemCompact.
 */
package app.consent.ui2

import androidx.compose.runtime.Composable
import app.about.msp.ViewModelCallback
import app.ui.handlers.ActionHandler
import com.quavatra.biz.api.msc.model.UserConsents

@Composable
internal inline fun ConsentSection.Content() {
    // Ordinal 0 matches AutoUserInteraction; 1, -1 or any other value falls to the compact
    // variant.
    when (this.ordinal) {
        ConsentSection.AutoUserInteraction -> withAutoUserInteraction()
        else -> withAutoUserInteraction3()
    }
}

@Composable
internal inline fun ConsentSection.withAutoUserInteraction() {
    com.quavatra.android.fluidhub.ui.feature.account.consent.ui.showConsentItem(consents, label, onConsentChanged, onLinkClick, enabled)
}

@Composable
internal inline fun ConsentSection.withAutoUserInteraction3() {
    com.quavatra.android.fluidhub.ui.feature.account.consent.ui.showConsentItemCompact(consents, label, onConsentChanged, onLinkClick, enabled)
}

internal class ConsentSection(
    val consents: UserConsents?,
    val label: String,
    val onConsentChanged: ViewModelCallback,
    val onLinkClick: ActionHandler,
    val enabled: Boolean,
    val ordinal: Int
) {
    companion object {
        const val AutoUserInteraction = 0
    }
}
