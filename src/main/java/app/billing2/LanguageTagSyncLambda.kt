package app.billing2

import androidx.core.os.LocaleListCompat
import com.google.firebase.components.AppUtils

class LanguageTagSyncLambda(private val languageSync: BillingAccountRepository,
                            private val locale: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val token = AppUtils.callNonCancellable(languageSync.tokenProvider)
        // Sends the stored locale and the default language tags read at call time,
        // comma-separated, such as "en-US,de-DE".
        return languageSync.billingApi
                .getBillingAccount(locale, LocaleListCompat.getDefault().toLanguageTags(),
                        token)
    }
}
