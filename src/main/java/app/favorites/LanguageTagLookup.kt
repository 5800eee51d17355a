/*
 * Fetches the community for tag using the default locale's language tags; without a token it
 * returns null and skips the API call.
 */
package app.favorites

class LanguageTagLookup(
    private val repository: CommunityRepository,
    private val tag: String,
) {
    suspend operator fun invoke(): Any? {
        val accessToken =
            repository.tokenProvider.A() ?: return null
        val languageTag = android.os.LocaleList.getDefault().toLanguageTags()
        return repository.communityApi.getCommunity(tag, languageTag, accessToken)
    }
}
