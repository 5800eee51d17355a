package app.favorites

class LanguageTagLookup(
    private val repository: BookingState2,
    private val tag: String,
) {
    suspend operator fun invoke(): Any? {
        // When no access token is available, returns null without calling the community service.
        val accessToken =
            com.google.firebase.components.i.A(repository.authGateway) ?: return null
        val languageTag = androidx.recyclerview.widget.i.l("toLanguageTags(...)")
        return repository.communityService.getCommunity(tag, languageTag, accessToken)
    }
}
