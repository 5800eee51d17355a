package app.consent.ui2

import app.about.msp.ViewModelCallback
import com.quavatra.biz.api.msc.model.UserConsents

/**
 * @param onConsentChanged a callback invoked if user changes the consent
 * @param consents the user consent instance
 * @param lambdaOrdinal 0 updates the privacy policy consent, any other value the terms of service consent
 */
internal class ConsentUpdateCallback(
    val onConsentChanged: ViewModelCallback,
    val consents: UserConsents?,
    val lambdaOrdinal: Int
): Function1<Boolean, Unit> {
    /**
     * With null consents, copy is skipped and the callback receives null.
     */
    override fun invoke(checked: Boolean) {
        when (this.lambdaOrdinal) {
            0 -> {
                onConsentChanged(consents?.copy(privacyPolicy = checked))
            }
            else -> {
                onConsentChanged(consents?.copy(termsOfService = checked))
            }
        }
    }
}
