/*
 * Emits a download request for a community's privacy-policy PDF, fetched from the business web
 * service's /files path with the current auth token.
 */
package app.communities

import app.model.UriData
import com.quavatra.biz.api.msc.model.CommunityConnection

class PrivacyPolicyLoader(
    private val viewModel: CommunityViewModel,
    private val fileName: String,
    private val communityId: String
) {
    suspend fun load() {
        // resolves the auth token through the token provider
        val token = viewModel.tokenProvider.A()
        // Looks up the name among the loaded items; e.g. a community named Foo gives
        // privacy_policy_Foo.pdf, while no match gives privacy_policy.pdf.
        val communityName =
            (viewModel.communitiesState.value.items as List<CommunityConnection>?)?.find { it.id == communityId }?.name
        viewModel.downloadRequests.emit(
            UriData(
                viewModel.config.webservice.bizURL + "/files/" + fileName,
                token,
                "privacy_policy" + (if (communityName != null) "_$communityName" else "") + ".pdf"
            )
        )
    }
}
