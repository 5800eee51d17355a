package app.favorites

class LanguageTagLookup(
    private val repository: BookingState2,
    private val tag: String,
) {
    suspend operator fun invoke(): Any? {
        // When no access token is available, returns null without calling the community service.
        val accessToken =
            repository.authGateway.A() ?: return null
        val languageTag = android.os.LocaleList.getDefault().toLanguageTags()
        return repository.communityService.getCommunity(tag, languageTag, accessToken)
    }
}
