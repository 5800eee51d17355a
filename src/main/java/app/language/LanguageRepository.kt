/*
 * Sends three payment-method requests through languageApi: a discontinue and a prefer request,
 * each reduced to a Boolean, and a plain fetch of the method list. Each request carries the
 * reference (when one is taken), the device's locale list as language tags and the value from
 * dataStore.A(). The two Boolean requests run inside settingsStore.callSafely with false as the
 * given default, and the public payment-method functions only forward to them.
 */
package app.language

import androidx.core.os.LocaleListCompat
import app.auth3.AuthGateway
import app.errors.ErrorHandler
import app.msc.service.PaymentMethodApi
import com.google.firebase.components.A

class LanguageRepository(
    private val dataStore: AuthGateway,
    private val languageApi: PaymentMethodApi,
    private val settingsStore: ErrorHandler
) {
    suspend fun isLanguageSupported(languageTag: String?): Boolean {
        // A null reference gives false without any request.
        if (languageTag == null) return false

        val result = settingsStore.callSafely(false) {
            val token = dataStore.A()
            val response = languageApi.discontinuePaymentMethod(
                languageTag,
                LocaleListCompat.getDefault().toLanguageTags(),
                token
            )
            // Only the response's success status counts; the body is not read.
            response.isSuccessful
        }
        // A null result from callSafely also becomes false.
        return result ?: false
    }

    suspend fun isLanguageInstalled(languageTag: String?): Boolean {
        if (languageTag == null) return false

        val result = settingsStore.callSafely(false) {
            val token = dataStore.A()
            val response = languageApi.preferPaymentMethod(
                languageTag,
                LocaleListCompat.getDefault().toLanguageTags(),
                token
            )
            response.isSuccessful
        }
        return result ?: false
    }

    /**
     * Unlike the two Boolean calls, this is not wrapped in callSafely, so exceptions thrown by the
     * request reach the caller.
     */
    suspend fun fetchLanguageTag() = dataStore.A().let { token ->
        languageApi.getPaymentMethods(
            LocaleListCompat.getDefault().toLanguageTags(),
            token
        )
    }

    /** The user's payment methods and the preferred one (GET paymentMethods): [fetchLanguageTag]. */
    suspend fun getPaymentMethods() = fetchLanguageTag()

    /** Deletes the payment method [reference]; false when the server refuses: [isLanguageSupported]. */
    suspend fun deletePaymentMethod(reference: String?): Boolean = isLanguageSupported(reference)

    /** Makes [reference] the default payment method; false when the server refuses: [isLanguageInstalled]. */
    suspend fun setDefaultPaymentMethod(reference: String?): Boolean = isLanguageInstalled(reference)
}
