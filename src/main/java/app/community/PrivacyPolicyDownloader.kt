/*
 * Builds one privacy-policy download request and emits it on the view model's download-request
 * flow. The URL is the configured bizURL plus "/files/" and the file id, and the token is the
 * value of tokenProvider.A(). The name is privacy_policy, then "_" plus the suffix when one is
 * given, then .pdf.
 */
package app.community

import app.model.AppHelpers
import app.model.UriData

class PrivacyPolicyDownloader(
    private val viewModel: CouponsViewModel,
    private val fileId: String,
    private val nameSuffix: String?
) {
    suspend fun run() {
        val token = viewModel.tokenProvider.A()
        val downloadRequests = viewModel._downloadRequests
        val policyUrl = viewModel.config.webservice.bizURL + "/files/" + fileId
        val suffix = nameSuffix
        val uriData = UriData(policyUrl, token, AppHelpers.concatThree("privacy_policy", if (suffix != null) "_" + suffix else "", ".pdf"))
        downloadRequests.emit(uriData)
    }
}
