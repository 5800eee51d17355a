package app.favorites

class LanguageTagTranslator(
    private val repository: BookingRepository,
    private val key: String,
) {
    suspend operator fun invoke(): Any? {
        // Unlike the community lookup, a missing token does not stop the request.
        val idToken = com.google.firebase.components.i.A(repository.tokenProvider)
        return repository.rentalApi.getDamageReports(
            key, androidx.recyclerview.widget.i.l("toLanguageTags(...)"), idToken
        )
    }
}
