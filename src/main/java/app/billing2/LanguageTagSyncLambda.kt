/*
 * Fetches the billing account for a locale, sending the device's default language tags and a
 * freshly obtained token.
 */
package app.billing2

import androidx.core.os.LocaleListCompat

class LanguageTagSyncLambda(private val languageSync: BillingAccountRepository,
                            private val locale: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The token is awaited first because it is the request's last argument.
        val token = languageSync.tokenProvider.callNonCancellable()
        return languageSync.billingApi
                .getBillingAccount(locale, LocaleListCompat.getDefault().toLanguageTags(),
                        token)
    }
}
