package app.favorites

class FetchPlaceCoroutine(
    private val repository: CommunityRepository,
    private val placeId: String
) {


    /**
     * Only the HTTP success flag is returned; the response body is discarded.
     */
    suspend fun fetch(): Any {
        val token = com.google.firebase.components.i.A(repository.tokenProvider) as String
        return repository.communityApi.confirmCommunity(
            placeId = placeId,
            correlationId = androidx.recyclerview.widget.i.l("toLanguageTags(...)"),
            bearerToken = token
        ).rawResponse.isSuccessful()
    }
}
