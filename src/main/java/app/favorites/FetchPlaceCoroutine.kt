/*
 * Sends a confirm-community request for placeId with the device's language tags and the token from
 * tokenProvider.A(), and returns only whether the response succeeded.
 */
package app.favorites

class FetchPlaceCoroutine(
    private val repository: CommunityRepository,
    private val placeId: String
) {


    suspend fun fetch(): Any {
        val token = repository.tokenProvider.A()
        return repository.communityApi.confirmCommunity(
            identifier = placeId,
            acceptLanguage = android.os.LocaleList.getDefault().toLanguageTags(),
            authorization = token
        ).isSuccessful
    }
}
