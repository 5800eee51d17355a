/*
 * Sends a search agent create body for placeId through ridesharingApi.updateSearchAgent and
 * returns the raw response.
 */
package app.favorites

import com.quavatra.biz.api.msc.model.RideSharingSearchAgentCreate

class SearchAgentCreateCoroutine(
    private val repository: RideSharingRepository2,
    private val placeId: String,
    private val createRequest: RideSharingSearchAgentCreate
) {


    suspend fun create(): Any {
        // The token is fetched on each call, before the request, and is passed as authorization
        // along with the device's language tags.
        val token = repository.tokenProvider.A()
        return repository.ridesharingApi.updateSearchAgent(
            identifier = placeId,
            rideSharingSearchAgentCreate = createRequest,
            acceptLanguage = android.os.LocaleList.getDefault().toLanguageTags(),
            authorization = token
        )
    }
}
