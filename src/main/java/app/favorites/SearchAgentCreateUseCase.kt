/*
 * Sends one search-agent creation request. The request is built in advance, while authorization is
 * fetched when the use case is invoked.
 */
package app.favorites

import android.os.LocaleList
import app.auth3.AuthGateway
import app.auth3.invoke
import app.msc.service.RideSharingApi
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentCreate

class SearchAgentCreateUseCase(
    private val api: RideSharingApi,
    private val authGateway: AuthGateway,
    private val create: RideSharingSearchAgentCreate
) {
    suspend operator fun invoke(): Boolean {
        // True only for a successful response; the response body is ignored.
        return api.createSearchAgent(
            rideSharingSearchAgentCreate = create,
            authorization = authGateway(),
            acceptLanguage = LocaleList.getDefault().toLanguageTags()
        ).isSuccessful
    }
}
