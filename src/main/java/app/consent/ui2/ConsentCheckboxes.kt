/*
 * Draws one consent switch, picked by lambdaOrdinal: 0 for privacy policy, anything else for terms
 * of service. Invoking a ConsentCheckboxes runs citedFunction, which builds an IconSwitchRow whose
 * ConsentUpdateCallback uses the same ordinal.
 */
package app.consent.ui2

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.about.msp.ViewModelCallback
import app.ui2.ComposeComponents
import com.quavatra.biz.api.msc.model.UserConsents

/**
 * Displays the checkbox to allow the user to update his consent
 * @param consents the user consent instance
 * @param onConsentChanged a callback invoked if user changes the consent
 */
@Composable
internal inline fun ConsentCheckboxes.citedFunction() {
    // The -6dp offset shifts the row up and left after the padding, leaving its measured size
    // unchanged.
    val modifier = Modifier
        .padding(top = 12.dp)
        .padding(start = 12.dp, end = 8.dp)
        .offset(x = (-6).dp, y = (-6).dp)
    when (this.lambdaOrdinal) {
        0 -> {
            // Null consents draw the switch off, and the callback then receives null.
            val isChecked = consents?.privacyPolicy ?: false
            ComposeComponents.IconSwitchRow(
                modifier = modifier,
                isChecked = isChecked, onCheckedChange = ConsentUpdateCallback(onConsentChanged, consents, lambdaOrdinal = 0), enabled = enabled)
        }
        else -> {
            // Ordinal 1 or 5 both land here; the callback is fixed to 1, which edits
            // termsOfService.
            val isChecked = consents?.termsOfService ?: false
            ComposeComponents.IconSwitchRow(
                modifier = modifier,
                isChecked = isChecked, onCheckedChange = ConsentUpdateCallback(onConsentChanged, consents, lambdaOrdinal = 1), enabled = enabled)
        }

    }
}

internal class ConsentCheckboxes(
    val consents: UserConsents?,
    val enabled: Boolean,
    val onConsentChanged: ViewModelCallback,
    val lambdaOrdinal: Int
) {
    @Composable
    operator inline fun invoke() = citedFunction()
}
