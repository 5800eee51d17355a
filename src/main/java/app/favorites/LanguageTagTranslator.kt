/*
 * Fetches damage reports for key from the rental API, passing the default locale's language tags
 * and the provider's token.
 */
package app.favorites

class LanguageTagTranslator(
    private val repository: BookingRepository,
    private val key: String,
) {
    suspend operator fun invoke(): Any? {
        val idToken = repository.tokenProvider.A()
        return repository.rentalApi.getGreenwheelsDamageReports(
            key, android.os.LocaleList.getDefault().toLanguageTags(), idToken
        )
    }
}
